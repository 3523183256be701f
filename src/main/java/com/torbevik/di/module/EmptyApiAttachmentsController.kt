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

class EmptyApiAttachmentsController : AttachmentsController() {
    override fun getMode(): AttachmentScreenMode {
        TODO("not implemented")
    }

    override fun updateTag(
        id: String?,
        tag: String?
    ) {
        TODO("not implemented")
    }

    override fun isTytoConnected(): Boolean {
        TODO("not implemented")
    }

    override fun isTytoExam(): Boolean {
        TODO("not implemented")
    }

    override fun showDiscardMenuOption(): Boolean {
        TODO("not implemented")
    }

    override fun closeExamReviewMenuSelected() {
        TODO("not implemented")
    }

    override fun showBackButton(): Boolean {
        TODO("not implemented")
    }

    override fun proccedButtonPressed() {
        TODO("not implemented")
    }

    override fun getAttachmentsAsync(callback: ResultListener<ArrayList<AttachmentEntry>, NativeError>?) {
        TODO("not implemented")
    }

    override fun playTutorial() {
        TODO("not implemented")
    }

    override fun selectAttachments(items: ArrayList<AttachmentEntry?>) {
        TODO("not implemented")
    }

    override fun getSelectedAttachments(): ArrayList<AttachmentEntry> {
        TODO("not implemented")
    }

    /**
     * The callback never fires; the call throws at once, so no Boolean or NativeError ever
     * arrives.
     */
    override fun removeAttachmentById(
        id: String?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun closeAttachmentPreview() {
        TODO("not implemented")
    }

    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    override fun getPatient(): PatientEntry {
        TODO("not implemented")
    }

    override fun addExternalAttachment() {
        TODO("not implemented")
    }

    override fun removeAttachment(attachmentEntry: AttachmentEntry?) {
        TODO("not implemented")
    }

    override fun canUsePatientSearch(): Boolean {
        TODO("not implemented")
    }

    override fun getCachedUser(): UserEntry {
        TODO("not implemented")
    }

    override fun selectAllSkinAttachments() {
        TODO("not implemented")
    }

    override fun removeAllSkinAttachments() {
        TODO("not implemented")
    }

    /**
     * Declared non-null String, yet no value is ever returned; callers get NotImplementedError,
     * never an empty string.
     */
    override fun getBodyResourceType(
        isFront: Boolean,
        patient: PatientEntry?
    ): String {
        TODO("not implemented")
    }

    /**
     * Returns no list, not even an empty one; the call throws instead.
     */
    override fun getBodyMapDots(
        resource: String?,
        checkupType: String?
    ): ArrayList<DotEntry> {
        TODO("not implemented")
    }

    override fun getBodyUGPartEntries(
        resource: String?,
        checkupType: String?
    ): ArrayList<UGPartEntry> {
        TODO("not implemented")
    }

    override fun skipGuidedFlow(): Boolean {
        TODO("not implemented")
    }

    override fun enableResendExam(): Boolean {
        TODO("not implemented")
    }

    override fun processResendExam() {
        TODO("not implemented")
    }
}
