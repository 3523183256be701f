package com.torbevik.di.module

import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.NativeError
import com.torbevik.generated.OnlineSessionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PhoneState
import com.torbevik.generated.RemotePeerState
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType

class EmptyApiOnlineSessionController : OnlineSessionController() {
    /**
     * The callback is never stored or invoked, because the throw happens before the method could
     * use it.
     */
    override fun listenForNetworkModeStatus(callback: ResultListener<Int, NativeError>) {
        TODO("not implemented")
    }

    /**
     * This never returns true or false. Code that checks it when deciding whether to close the
     * conference screen will throw instead.
     */
    override fun needToFinishConferenceSessionActivity(): Boolean {
        TODO("not implemented")
    }

    override fun enter(patientId: Int, clinicianId: Int) {
        TODO("not implemented")
    }

    override fun getSelectedPatient(): PatientEntry {
        TODO("not implemented")
    }

    override fun getVisit(): VisitEntry {
        TODO("not implemented")
    }

    override fun getViewType(): CheckupViewType {
        TODO("not implemented")
    }

    override fun listenForVisitStatus(callback: ResultListener<VisitStatusType, NativeError>) {
        TODO("not implemented")
    }

    override fun listenForTdConnectivityStatus(callback: ResultListener<TdNetworkMode, NativeError>) {
        TODO("not implemented")
    }

    override fun confirmClinicianFinishVisit() {
        TODO("not implemented")
    }

    override fun tryAbortConference() {
        TODO("not implemented")
    }

    override fun confirmAbortConference() {
        TODO("not implemented")
    }

    override fun postConferenceData(data: String) {
        TODO("not implemented")
    }

    override fun setVisitNotesAsRead() {
        TODO("not implemented")
    }

    override fun setConferenceState(state: RemotePeerState) {
        TODO("not implemented")
    }

    override fun setDeviceState(state: RemotePeerState) {
        TODO("not implemented")
    }

    override fun activeVideoDevice() {
        TODO("not implemented")
    }

    override fun onChangedPhoneState(state: PhoneState) {
        TODO("not implemented")
    }

    override fun listenToCheckupStatus(callback: CheckupListener) {
        TODO("not implemented")
    }

    override fun waitConnectionClicked() {
        TODO("not implemented")
    }

    /**
     * Stopping online processing also throws, so a teardown path that calls this must not expect
     * it to complete.
     */
    override fun stopAllOnlineRelatedProcessing() {
        TODO("not implemented")
    }

    override fun setStorageHelper(storageHelper: StorageHelper) {
        TODO("not implemented")
    }

}
