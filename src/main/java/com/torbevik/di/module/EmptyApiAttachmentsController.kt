// Stand-in for the native core's AttachmentsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentScreenMode
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.DotEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UGPartEntry
import com.torbevik.generated.UserEntry

import java.util.ArrayList

/**
 * Implements each AttachmentsController member shown with fixed results and keeps no state beyond
 * api. Boolean queries return false, list getters return a fresh empty ArrayList, and commands
 * such as updateTag, playTutorial or processResendExam do nothing. The two asynchronous calls pass
 * their callback to api.answer, with an empty list or with true, rather than invoking it here.
 * Navigation is taken from api.navigation, while mode, patient and cached user come from
 * neutral(). Because nothing is recorded, calls can be made in any order and give the same
 * results.
 */
class EmptyApiAttachmentsController(private val api: EmptyApi) : AttachmentsController() {
    override fun getMode(): AttachmentScreenMode {
        return neutral()
    }

    override fun updateTag(
        id: String?,
        tag: String?
    ) {
    }

    override fun isTytoConnected(): Boolean {
        return false
    }

    override fun isTytoExam(): Boolean {
        return false
    }

    override fun showDiscardMenuOption(): Boolean {
        return false
    }

    override fun closeExamReviewMenuSelected() {
    }

    override fun showBackButton(): Boolean {
        return false
    }

    override fun proccedButtonPressed() {
    }

    override fun getAttachmentsAsync(callback: ResultListener<ArrayList<AttachmentEntry>, NativeError>?) {
        // A new empty list is built per call, so a caller that fills it cannot change later
        // answers.
        api.answer(callback, ArrayList())
    }

    override fun playTutorial() {
    }

    override fun selectAttachments(items: ArrayList<AttachmentEntry?>) {
    }

    /**
     * selectAttachments stores nothing, so this stays empty even right after a selection.
     */
    override fun getSelectedAttachments(): ArrayList<AttachmentEntry> {
        return ArrayList()
    }

    override fun removeAttachmentById(
        id: String?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        // Reports true whatever the id, null included, although nothing is removed because no
        // attachments are held.
        api.answer(callback, true)
    }

    override fun closeAttachmentPreview() {
    }

    override fun navigation(): NavigationController {
        return api.navigation
    }

    override fun getPatient(): PatientEntry {
        return neutral()
    }

    override fun addExternalAttachment() {
    }

    override fun removeAttachment(attachmentEntry: AttachmentEntry?) {
    }

    override fun canUsePatientSearch(): Boolean {
        return false
    }

    override fun getCachedUser(): UserEntry {
        return neutral()
    }

    override fun selectAllSkinAttachments() {
    }

    override fun removeAllSkinAttachments() {
    }

    override fun getBodyResourceType(
        isFront: Boolean,
        patient: PatientEntry?
    ): String {
        // Neither isFront nor patient is read, so every combination yields the same empty string.
        return ""
    }

    override fun getBodyMapDots(
        resource: String?,
        checkupType: String?
    ): ArrayList<DotEntry> {
        return ArrayList()
    }

    override fun getBodyUGPartEntries(
        resource: String?,
        checkupType: String?
    ): ArrayList<UGPartEntry> {
        return ArrayList()
    }

    override fun skipGuidedFlow(): Boolean {
        return false
    }

    override fun enableResendExam(): Boolean {
        return false
    }

    override fun processResendExam() {
    }
}
