// Stand-in for the native core's OfflineExamReflectionController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AlgoDataListener
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.NetworkMode
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PhoneState
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.UGPartEntry
import com.torbevik.generated.UserEntry
import com.torbevik.generated.VisitStatusType

/**
 * Answers every call with a fixed result and keeps no state: actions and setters do nothing,
 * entity getters return neutral(), and navigation goes to the NavigationController held by the
 * EmptyApi passed in.
 */
class OfflineExamReflectionControllerStub(private val api: EmptyApi) : OfflineExamReflectionController() {
    override fun navigation(): NavigationController = api.navigation
    override fun enter(recordId: Int) {}
    override fun getSelectedPatient(): PatientEntry = neutral()
    override fun getViewType(): CheckupViewType = neutral()
    /**
     * Each list getter builds a new empty ArrayList on each call, so a caller that fills a
     * returned list changes nothing that the next call sees.
     */
    override fun getRecommendedCheckupsList(): ArrayList<RecommendedCheckup> = ArrayList()
    /**
     * The listen methods store no callback or listener, so visit, connectivity, network-mode,
     * checkup and algorithm updates never arrive.
     */
    override fun listenForVisitStatus(callback: ResultListener<VisitStatusType, NativeError>?) {}
    override fun listenForTdConnectivityStatus(callback: ResultListener<TdNetworkMode, NativeError>?) {}
    override fun onChangedPhoneState(newState: PhoneState?) {}
    override fun listenForNetworkModeStatus(callback: ResultListener<NetworkMode, NativeError>?) {}
    override fun listenToCheckupStatus(listener: CheckupListener?) {}
    override fun listenToAlgoData(listener: AlgoDataListener?) {}
    override fun connectionLostAlertPressed() {}
    override fun examWasFinishedInTd() {}
    override fun proceedToExamReview() {}
    /**
     * Status lookups ignore their ids: the single-entry form returns neutral() and the list form
     * returns an empty list.
     */
    override fun getAttachmentStatusByRecordId(recordId: String?): AttachmentUploadStateEntry = neutral()
    override fun getAttachmentStatusesByExamIdAndCheckupType(examType: String?, id: String?): ArrayList<AttachmentUploadStateEntry> = ArrayList()
    override fun deleteAttachment(attachment: AttachmentUploadStateEntry?) {}
    override fun deleteAttachmentById(id: String?) {}
    override fun updateTag(tagKey: String?, tagValue: String?) {}
    override fun tryAutoContinue(entryPoint: String?) {}
    override fun help(helpKey: String?) {}
    override fun cancelHelp() {}
    /**
     * Both detection delays report 0f regardless of the exam state.
     */
    override fun uvulaDetectionDelay(): Float = 0f
    override fun earDrumDetectionDelay(): Float = 0f
    override fun getCachedUser(): UserEntry = neutral()
    /**
     * Unlike the listen methods, this one does reply: it hands resultOfAttachments an empty list
     * through api.answer, so a caller waiting on it gets an empty result.
     */
    override fun getAttachmentsAsync(resultOfAttachments: ResultListener<ArrayList<AttachmentEntry>, NativeError>?) {
        api.answer(resultOfAttachments, ArrayList())
    }
    /**
     * removeAttachment and the skin and selection methods change nothing, so
     * getSelectedAttachments stays empty even after selectAttachments.
     */
    override fun removeAttachment(attachment: AttachmentEntry?) {}
    override fun removeAllSkinAttachments() {}
    override fun selectAllSkinAttachments() {}
    override fun selectAttachments(attachmentList: ArrayList<AttachmentEntry>?) {}
    override fun getSelectedAttachments(): ArrayList<AttachmentEntry> = ArrayList()
    override fun getLatestAttachments(): ArrayList<AttachmentEntry> = ArrayList()
    override fun closeAttachmentPreview() {}
    /**
     * Reports success with true through api.answer for any id, although nothing was stored to
     * remove.
     */
    override fun removeAttachmentById(attachmentId: String?, result: ResultListener<Boolean, NativeError>?) {
        api.answer(result, true)
    }
    override fun getBodyUGPartEntries(attachmentId: String?, viewType: CheckupViewType?): ArrayList<UGPartEntry> = ArrayList()
}
