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

/**
 * Implements every OnlineSessionController override without doing any work and without holding any
 * state, so calls may come in any order and none affects another. The listen methods keep no
 * reference to their callbacks, so no visit, connectivity or checkup status ever reaches a caller.
 * Command methods such as enter, tryAbortConference and postConferenceData discard their
 * arguments. The getters for patient, visit and view type return whatever neutral() yields for the
 * declared type.
 */
class EmptyApiOnlineSessionController : OnlineSessionController() {
    /**
     * The callback is never invoked.
     */
    override fun listenForNetworkModeStatus(callback: ResultListener<Int, NativeError>) {
    }

    /**
     * Always false, whatever enter or the conference calls have been given.
     */
    override fun needToFinishConferenceSessionActivity(): Boolean {
        return false
    }

    override fun enter(patientId: Int, clinicianId: Int) {
    }

    /**
     * The declared return type fixes the type that neutral() must produce, so the same call serves
     * all three getters.
     */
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
    }

    override fun listenForTdConnectivityStatus(callback: ResultListener<TdNetworkMode, NativeError>) {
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
    }

    override fun waitConnectionClicked() {
    }

    override fun stopAllOnlineRelatedProcessing() {
    }

    /**
     * The helper is not kept, and nothing in this class reads storage.
     */
    override fun setStorageHelper(storageHelper: StorageHelper) {
    }

}
