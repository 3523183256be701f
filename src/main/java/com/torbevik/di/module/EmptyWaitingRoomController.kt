// Stand-in for the native core's WaitingRoomController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TipEntry
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.generated.WaitingRoomController

/**
 * Answers each WaitingRoomController call with a no-op or a fixed default: false for every flag,
 * zero for the time and dates, and new empty collections. Nothing is stored, so call order never
 * matters and repeated calls give the same answers.
 */
class EmptyWaitingRoomController : WaitingRoomController() {
    override fun tryCancelVisit() {
    }

    override fun onStop() {
    }

    override fun getVisit(): VisitEntry {
        return neutral()
    }

    /**
     * The callback is never invoked: no clinician ever joins here.
     */
    override fun waitForClinician(callback: ResultListener<VisitStatusType, NativeError>?) {
    }

    override fun joinOnlineSession() {
    }

    /**
     * Answering false means the waiting room is never reported as needing to finish.
     */
    override fun needToFinishWaitingRoomActivity(): Boolean {
        return false
    }

    override fun confirmCancelVisit() {
    }

    /**
     * No service time is reported; callers always read 0.
     */
    override fun getSlaTime(): Int = 0

    override fun finishCancelVisit(visitId: Int) {
    }

    override fun goToMainScreenWithClearState() {
    }

    override fun enter(patientId: Int, clinicianId: Int) {
    }

    override fun getVisitIdString(): String = ""
    /**
     * Both dates are zero rather than a real timestamp.
     */
    override fun getVisitDate(): Long = 0L
    override fun getVisitCreatedOnDate(): Long = 0L
    override fun getVisitDelay(): Boolean = false
    override fun handleVisitCancel(visitId: Int) {}
    override fun onCallStateChanged() {}
    /**
     * A new list is built on each call, so anything a caller adds never shows up in a later call.
     */
    override fun getWaitingRoomTips(): ArrayList<TipEntry> = ArrayList()
    override fun showVisitAcceptedNotification(): Boolean = false
    override fun showVolumeNotification(): Boolean = false
    /**
     * The value is discarded, so showVolumeNotification keeps returning false after this call.
     */
    override fun setShowVolumeNotification(show: Boolean) {}
    /**
     * Like the tips list, the map is new on each call and starts empty.
     */
    override fun getUserMessageParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun shouldStateRingerService(): Boolean {
        return false
    }

    override fun onResume() {
    }

    /**
     * The handler is never called.
     */
    override fun setServiceLineChangedHandler(callback: ResultListener<String, NativeError>?) {
    }

    override fun canUsePatientSearch(): Boolean {
        return false
    }
}
