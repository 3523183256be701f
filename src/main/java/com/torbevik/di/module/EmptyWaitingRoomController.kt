package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TipEntry
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.generated.WaitingRoomController

class EmptyWaitingRoomController : WaitingRoomController() {
    override fun tryCancelVisit() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun onStop() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun getVisit(): VisitEntry {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    /**
     * The callback is never invoked, because the method throws before it can use it. Callers
     * waiting on it get the exception and no result.
     */
    override fun waitForClinician(callback: ResultListener<VisitStatusType, NativeError>?) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun joinOnlineSession() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun needToFinishWaitingRoomActivity(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun confirmCancelVisit() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun getSlaTime(): Int = TODO("not implemented")

    override fun finishCancelVisit(visitId: Int) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun goToMainScreenWithClearState() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enter(patientId: Int, clinicianId: Int) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun getVisitIdString(): String = TODO("not implemented")
    override fun getVisitDate(): Long = TODO("not implemented")
    override fun getVisitCreatedOnDate(): Long = TODO("not implemented")
    override fun getVisitDelay(): Boolean = TODO("not implemented")
    /**
     * With a Unit return type, the call still throws rather than doing nothing quietly.
     */
    override fun handleVisitCancel(visitId: Int): Unit = TODO("not implemented")
    override fun onCallStateChanged(): Unit = TODO("not implemented")
    /**
     * No list is produced, not even an empty one. Callers needing a safe default must not rely on
     * this class.
     */
    override fun getWaitingRoomTips(): ArrayList<TipEntry> = TODO("not implemented")
    override fun showVisitAcceptedNotification(): Boolean = TODO("not implemented")
    override fun showVolumeNotification(): Boolean = TODO("not implemented")
    override fun setShowVolumeNotification(show: Boolean): Unit = TODO("not implemented")
    override fun getUserMessageParams(): HashMap<String, String> {
        TODO("not implemented") // To change body of created functions use File | Settings | File Templates.
    }

    override fun shouldStateRingerService(): Boolean {
        TODO("not implemented") // To change body of created functions use File | Settings | File Templates.
    }

    override fun onResume() {
        TODO("not implemented") // To change body of created functions use File | Settings | File Templates.
    }

    /**
     * Registering a handler throws, so the callback is neither stored nor called.
     */
    override fun setServiceLineChangedHandler(callback: ResultListener<String, NativeError>?) {
        TODO("not implemented") // To change body of created functions use File | Settings | File Templates.
    }

    override fun canUsePatientSearch(): Boolean {
        TODO("not implemented") // To change body of created functions use File | Settings | File Templates.
    }
}
