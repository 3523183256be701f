/*
 * Declares the Java side of an attachments screen controller whose behaviour lives in native code.
 * The nested CppProxy implements every abstract method by handing its arguments, together with its
 * stored nativeRef handle, to a matching private native method. Lists, entries, flags and strings
 * come back straight from that native call, with no processing on the Java side.
 * getAttachmentsAsync and removeAttachmentById return nothing and take a ResultListener, so their
 * outcome arrives through that listener instead. The proxy frees its native object once, either
 * when destroy is called or when finalize runs as the object is collected.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java code depends only on these abstract signatures; CppProxy below is the one implementation in
 * this file.
 */
public abstract class AttachmentsController {
    /**
     * Returns whatever NavigationController native code hands back; the other screen controllers
     * in this package that expose navigation declare the same accessor.
     */
    public abstract NavigationController navigation();

    public abstract void selectAllSkinAttachments();

    public abstract void removeAllSkinAttachments();

    /**
     * The list reference is passed to native code as given; nothing on the Java side checks it for
     * null or duplicate entries first.
     */
    public abstract void selectAttachments(ArrayList<AttachmentEntry> attachments);

    public abstract ArrayList<AttachmentEntry> getSelectedAttachments();

    public abstract void closeAttachmentPreview();

    /**
     * Returns void, so the attachment list, or a NativeError, is reported only through the
     * listener passed in.
     */
    public abstract void getAttachmentsAsync(ResultListener<ArrayList<AttachmentEntry>, NativeError> listener);

    /**
     * Takes a whole AttachmentEntry and reports no outcome, unlike removeAttachmentById below,
     * which works from an id string and reports through a listener.
     */
    public abstract void removeAttachment(AttachmentEntry attachmentEntry);

    public abstract void addExternalAttachment();

    /**
     * The outcome comes back as a Boolean or a NativeError through the listener rather than as a
     * return value.
     */
    public abstract void removeAttachmentById(String attachmentId, ResultListener<Boolean, NativeError> listener);

    public abstract void playTutorial();

    public abstract boolean canUsePatientSearch();

    public abstract UserEntry getCachedUser();

    public abstract PatientEntry getPatient();

    public abstract AttachmentScreenMode getMode();

    public abstract boolean showBackButton();

    public abstract boolean showDiscardMenuOption();

    public abstract void proccedButtonPressed();

    public abstract void closeExamReviewMenuSelected();

    public abstract boolean isTytoConnected();

    public abstract boolean isTytoExam();

    /**
     * Key and value strings reach native code unchanged; no null or empty check happens here.
     */
    public abstract void updateTag(String key, String value);

    /**
     * The front flag and the patient entry both pass through, and native code picks the returned
     * resource type string from them.
     */
    public abstract String getBodyResourceType(boolean front, PatientEntry patientEntry);

    /**
     * bodyPart and view are plain strings forwarded as they are; the Java side does not check
     * which combinations are valid.
     */
    public abstract ArrayList<DotEntry> getBodyMapDots(String bodyPart, String view);

    public abstract ArrayList<UGPartEntry> getBodyUGPartEntries(String bodyPart, String view);

    public abstract boolean skipGuidedFlow();

    public abstract boolean enableResendExam();

    public abstract void processResendExam();

    /**
     * Wraps one native object: every abstract method is implemented by calling a private native
     * method whose first argument is this proxy's nativeRef.
     */
    private static final class CppProxy extends AttachmentsController
    {
        /**
         * Handle to the native object, set once in the constructor; the zero check there means a
         * constructed proxy never holds zero.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy; it is atomic because explicit
         * destroy and the finalizer can run on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this nested class can create a proxy.
         */
        private CppProxy(long nativeRef)
        {
            // Zero is the one value refused; for example, new CppProxy(0) throws RuntimeException
            // with "nativeRef is zero" before the field is assigned.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the old value and sets true in one step. On the first call it
            // returns false, so nativeDestroy runs; on any later call it returns true, so nothing
            // happens, even if two threads race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Receives the handle as an argument rather than reading the field itself.
         */
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            // Going through destroy rather than calling nativeDestroy directly means an object
            // already destroyed by hand is not freed a second time when it is collected.
            destroy();
            // Called after the native release so that the superclass's finalization still runs.
            super.finalize();
        }

        public NavigationController navigation()
        {
            // This is the pattern every forwarding method follows: read nativeRef, pass it first,
            // and return the native result unchanged.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        public void selectAllSkinAttachments()
        {
            native_selectAllSkinAttachments(this.nativeRef);
        }
        private native void native_selectAllSkinAttachments(long _nativeRef);

        public void removeAllSkinAttachments()
        {
            native_removeAllSkinAttachments(this.nativeRef);
        }
        private native void native_removeAllSkinAttachments(long _nativeRef);

        public void selectAttachments(ArrayList<AttachmentEntry> attachments)
        {
            native_selectAttachments(this.nativeRef, attachments);
        }
        private native void native_selectAttachments(long _nativeRef, ArrayList<AttachmentEntry> attachments);

        public ArrayList<AttachmentEntry> getSelectedAttachments()
        {
            return native_getSelectedAttachments(this.nativeRef);
        }
        private native ArrayList<AttachmentEntry> native_getSelectedAttachments(long _nativeRef);

        public void closeAttachmentPreview()
        {
            native_closeAttachmentPreview(this.nativeRef);
        }
        private native void native_closeAttachmentPreview(long _nativeRef);

        public void getAttachmentsAsync(ResultListener<ArrayList<AttachmentEntry>, NativeError> listener)
        {
            // The listener object itself is handed to native code, which delivers the result
            // through it at some later point.
            native_getAttachmentsAsync(this.nativeRef, listener);
        }
        private native void native_getAttachmentsAsync(long _nativeRef, ResultListener<ArrayList<AttachmentEntry>, NativeError> listener);

        public void removeAttachment(AttachmentEntry attachmentEntry)
        {
            native_removeAttachment(this.nativeRef, attachmentEntry);
        }
        private native void native_removeAttachment(long _nativeRef, AttachmentEntry attachmentEntry);

        public void addExternalAttachment()
        {
            native_addExternalAttachment(this.nativeRef);
        }
        private native void native_addExternalAttachment(long _nativeRef);

        public void removeAttachmentById(String attachmentId, ResultListener<Boolean, NativeError> listener)
        {
            // Passes the id string and the listener together; this method returns before any
            // result is known to the caller.
            native_removeAttachmentById(this.nativeRef, attachmentId, listener);
        }
        private native void native_removeAttachmentById(long _nativeRef, String attachmentId, ResultListener<Boolean, NativeError> listener);

        public void playTutorial()
        {
            native_playTutorial(this.nativeRef);
        }
        private native void native_playTutorial(long _nativeRef);

        public boolean canUsePatientSearch()
        {
            return native_canUsePatientSearch(this.nativeRef);
        }
        private native boolean native_canUsePatientSearch(long _nativeRef);

        public UserEntry getCachedUser()
        {
            return native_getCachedUser(this.nativeRef);
        }
        private native UserEntry native_getCachedUser(long _nativeRef);

        public PatientEntry getPatient()
        {
            return native_getPatient(this.nativeRef);
        }
        private native PatientEntry native_getPatient(long _nativeRef);

        public AttachmentScreenMode getMode()
        {
            return native_getMode(this.nativeRef);
        }
        private native AttachmentScreenMode native_getMode(long _nativeRef);

        public boolean showBackButton()
        {
            return native_showBackButton(this.nativeRef);
        }
        private native boolean native_showBackButton(long _nativeRef);

        public boolean showDiscardMenuOption()
        {
            return native_showDiscardMenuOption(this.nativeRef);
        }
        private native boolean native_showDiscardMenuOption(long _nativeRef);

        public void proccedButtonPressed()
        {
            native_proccedButtonPressed(this.nativeRef);
        }
        private native void native_proccedButtonPressed(long _nativeRef);

        public void closeExamReviewMenuSelected()
        {
            native_closeExamReviewMenuSelected(this.nativeRef);
        }
        private native void native_closeExamReviewMenuSelected(long _nativeRef);

        public boolean isTytoConnected()
        {
            return native_isTytoConnected(this.nativeRef);
        }
        private native boolean native_isTytoConnected(long _nativeRef);

        public boolean isTytoExam()
        {
            return native_isTytoExam(this.nativeRef);
        }
        private native boolean native_isTytoExam(long _nativeRef);

        public void updateTag(String key, String value)
        {
            native_updateTag(this.nativeRef, key, value);
        }
        private native void native_updateTag(long _nativeRef, String key, String value);

        public String getBodyResourceType(boolean front, PatientEntry patientEntry)
        {
            return native_getBodyResourceType(this.nativeRef, front, patientEntry);
        }
        private native String native_getBodyResourceType(long _nativeRef, boolean front, PatientEntry patientEntry);

        public ArrayList<DotEntry> getBodyMapDots(String bodyPart, String view)
        {
            return native_getBodyMapDots(this.nativeRef, bodyPart, view);
        }
        private native ArrayList<DotEntry> native_getBodyMapDots(long _nativeRef, String bodyPart, String view);

        public ArrayList<UGPartEntry> getBodyUGPartEntries(String bodyPart, String view)
        {
            return native_getBodyUGPartEntries(this.nativeRef, bodyPart, view);
        }
        private native ArrayList<UGPartEntry> native_getBodyUGPartEntries(long _nativeRef, String bodyPart, String view);

        public boolean skipGuidedFlow()
        {
            return native_skipGuidedFlow(this.nativeRef);
        }
        private native boolean native_skipGuidedFlow(long _nativeRef);

        public boolean enableResendExam()
        {
            return native_enableResendExam(this.nativeRef);
        }
        private native boolean native_enableResendExam(long _nativeRef);

        public void processResendExam()
        {
            native_processResendExam(this.nativeRef);
        }
        private native void native_processResendExam(long _nativeRef);
    }
}
