package com.torbevik.ui.device

import android.view.ViewGroup
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences

/**
 * Host operations that the device exam view needs, such as UI thread posting and toolbar text.
 */
interface DeviceExamViewCallBack {
    fun runRunnableOnUiThread(action: Runnable)
    fun setToolbarText(title: String)
    fun needToShowSlowNetowrkMessage(): Boolean
    val conferenceViewContainer: ViewGroup
    fun activeDeviceVideo()
    val defaultPatient: PatientEntry?
    val isAcademy: Boolean
    fun receiveVideoFromTD(): Boolean
    val userPreferences: UserPreferences
    val isOnlineExam: Boolean
}
