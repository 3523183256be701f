// Stand-in for the native core's OnlineSessionController (see NativeApiStub):
// neutral answers, no logic.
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
    private var networkModeStatusListener: ResultListener<Int, NativeError>? = null
    private var visitStatusListener: ResultListener<VisitStatusType, NativeError>? = null
    private var tdConnectivityStatusListener: ResultListener<TdNetworkMode, NativeError>? = null
    private var checkupStatusListener: CheckupListener? = null
    private var storageHelperListener: StorageHelper? = null

    /**
     * The callback is kept and never invoked.
     */
    override fun listenForNetworkModeStatus(callback: ResultListener<Int, NativeError>) {
        networkModeStatusListener = callback
    }

    override fun needToFinishConferenceSessionActivity(): Boolean {
        return false
    }

    override fun enter(patientId: Int, clinicianId: Int) {
    }

    override fun getSelectedPatient(): PatientEntry {
        return neutral()
    }

    override fun getVisit(): VisitEntry {
        return neutral()
    }

    override fun getViewType(): CheckupViewType {
        return neutral()
    }

    override fun listenForVisitStatus(callback: ResultListener<VisitStatusType, NativeError>) {
        visitStatusListener = callback
    }

    override fun listenForTdConnectivityStatus(callback: ResultListener<TdNetworkMode, NativeError>) {
        tdConnectivityStatusListener = callback
    }

    override fun confirmClinicianFinishVisit() {
    }

    override fun tryAbortConference() {
    }

    override fun confirmAbortConference() {
    }

    override fun postConferenceData(data: String) {
    }

    override fun setVisitNotesAsRead() {
    }

    override fun setConferenceState(state: RemotePeerState) {
    }

    override fun setDeviceState(state: RemotePeerState) {
    }

    override fun activeVideoDevice() {
    }

    override fun onChangedPhoneState(state: PhoneState) {
    }

    override fun listenToCheckupStatus(callback: CheckupListener) {
        checkupStatusListener = callback
    }

    override fun waitConnectionClicked() {
    }

    override fun stopAllOnlineRelatedProcessing() {
    }

    override fun setStorageHelper(storageHelper: StorageHelper) {
        storageHelperListener = storageHelper
    }

}
