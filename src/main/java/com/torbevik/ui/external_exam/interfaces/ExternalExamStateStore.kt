package com.torbevik.ui.external_exam.interfaces

import com.torbevik.ui.external_exam.base.EEData
import com.torbevik.ui.external_exam.base.ExternalExamConfig

/**
 * Keeps an external exam's entries while its screen is rebuilt, and takes the finished exam.
 */
interface ExternalExamStateStore {
    /**
     * Both arguments may be null, so implementations must handle a missing exam or config.
     */
    fun applyExternalExamData(eeData: EEData?, config: ExternalExamConfig?)
    fun saveExamState(data: EEData?)
    fun restoreExamState(): EEData?
}
