/*
 * Declares what a device exam view asks of its host: running work on the UI thread, the toolbar
 * title, the conference container, patient and preference lookups, and mode checks.
 */
package com.torbevik.ui.device

import android.view.ViewGroup
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences

interface DeviceExamViewCallBack {
    fun runRunnableOnUiThread(action: Runnable)
    fun setToolbarText(title: String)
    fun needToShowSlowNetowrkMessage(): Boolean
    fun getConferenceViewContainer(): ViewGroup
    fun activeDeviceVideo()
    fun getDefaultPatient(): PatientEntry?
    fun isAcademy(): Boolean
    fun receiveVideoFromTD(): Boolean
    fun getUserPreferences(): UserPreferences?
    fun isOnlineExam(): Boolean
}
