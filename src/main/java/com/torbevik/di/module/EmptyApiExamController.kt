// Stand-in for the native core's ExamController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamType
import com.torbevik.generated.RouterMap

/**
 * Implements ExamController without keeping any exam state. Only enter has an effect: for a
 * HISTORY exam it dispatches the patient history home route. examType() returns a neutral() value.
 */
class EmptyApiExamController(private val api: EmptyApi) : ExamController() {
    override fun reset() {
    }

    override fun initCallbacks() {
    }

    override fun enter(patientId: Int, type: ExamType?) {
        // patientId is not read, and any other type, including null, dispatches nothing.
        if (type == ExamType.HISTORY) api.dispatch(RouterMap.PATIENT_HISTORY_HOME)
    }

    override fun back() {
    }

    override fun examType(): ExamType {
        return neutral()
    }

    override fun endOffline() {
    }
}
