/*
 * Declares what a presenter calls during an exam: entering a record, reading the patient, view
 * type and recommended checkups, and registering listeners for visit, TD connectivity, network
 * mode, checkup and algorithm data. It also covers reading, selecting and removing attachments.
 * The nested proxy implements every method by passing its native handle and the arguments to a
 * matching native method, and it returns the native result unchanged. Void calls that take a
 * ResultListener deliver their outcome later, as either a value or a NativeError. The proxy frees
 * its native object at most once, through destroy or finalize.
 */
package com.torbevik.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OfflineExamReflectionController {
    /**
     * Nullable, so check the result before use; the androidx annotation guides lint and is not
     * checked at run time.
     */
    @Nullable
    public abstract NavigationController navigation();

    /**
     * Takes the record id as an int, whereas getAttachmentStatusByRecordId below takes a String.
     */
    public abstract void enter(int recordId);

    @Nullable
    public abstract PatientEntry getSelectedPatient();

    /**
     * Carries no nullability annotation, so the result is whatever native code returns.
     */
    public abstract CheckupViewType getViewType();

    /**
     * Null and an empty list are different results here, so test for null before iterating.
     */
    @Nullable
    public abstract ArrayList<RecommendedCheckup> getRecommendedCheckupsList();

    /**
     * Registers to receive visit status updates
     */
    public abstract void listenForVisitStatus(ResultListener<VisitStatusType,NativeError> callback);

    /**
     * Registers to receive connectivity status of TD
     */
    public abstract void listenForTdConnectivityStatus(ResultListener<TdNetworkMode,NativeError> callback);

    /**
     * Should be called by presenter each time the phone state change (e.g. ringing at the moment)
     */
    public abstract void onChangedPhoneState(PhoneState newState);

    /**
     * Registers to receive network mode updates
     */
    public abstract void listenForNetworkModeStatus(ResultListener<NetworkMode, NativeError> callback);

    /**
     * Listen to checkup status
     */
    public abstract void listenToCheckupStatus(CheckupListener listener);

    /**
     * Listens to events related to the video algo data.
     */
    public abstract void listenToAlgoData(AlgoDataListener listener);

    /**
     * Called when the user presses the alert pop-up after the connection has been lost.
     */
    public abstract void connectionLostAlertPressed();

    /**
     * Like proceedToExamReview below, this is a void call with no arguments, so nothing is
     * returned to show whether it took effect.
     */
    public abstract void examWasFinishedInTd();

    public abstract void proceedToExamReview();

    /**
     * May be null, so callers must handle a missing status.
     */
    @Nullable
    public abstract AttachmentUploadStateEntry getAttachmentStatusByRecordId(String recordId);

    /**
     * Returns attachment list with upload status.
     */
    @NonNull
    public abstract ArrayList<AttachmentUploadStateEntry> getAttachmentStatusesByExamIdAndCheckupType(String examType, @Nullable String id);

    /**
     * deleteAttachment and deleteAttachmentById remove an upload entry by object or by id and
     * report no result; removeAttachmentById further down reports its outcome through a listener.
     */
    public abstract void deleteAttachment(AttachmentUploadStateEntry attachment);

    public abstract void deleteAttachmentById(String id);

    /**
     * Update tag value
     */
    public abstract void updateTag(String tagKey, String tagValue);

    /**
     * Try to auto continue
     * */
    public abstract void tryAutoContinue(String entryPoint);

    /**
     * Get help
     */
    public abstract void help(String helpKey);

    /**
     * Cancel last help call
     */
    public abstract void cancelHelp();

    /**
     * Both delays are floats read from native code on each call; their unit is not defined in
     * Java.
     */
    public abstract float uvulaDetectionDelay();

    public abstract float earDrumDetectionDelay();

    /**
     * No nullability annotation; the cached user is returned exactly as native code hands it over.
     */
    public abstract UserEntry getCachedUser();

    /**
     * Get a list of all attachments.
     */
    public abstract void getAttachmentsAsync(ResultListener<ArrayList<AttachmentEntry>, NativeError> resultOfAttachments);

    /**
     * Takes an AttachmentEntry, a different type from the AttachmentUploadStateEntry that
     * deleteAttachment accepts.
     */
    public abstract void removeAttachment(AttachmentEntry attachment);

    /**
     * Neither skin call takes arguments, so which attachments they affect is decided entirely by
     * the native side.
     */
    public abstract void removeAllSkinAttachments();

    public abstract void selectAllSkinAttachments();

    /**
     * Passes the caller's list to native code as one argument; an empty list is sent as it is.
     */
    public abstract void selectAttachments(ArrayList<AttachmentEntry> attachmentList);

    /**
     * Declared non-null for both the selected and latest lists, so callers may iterate without a
     * null check.
     */
    @NonNull
    public abstract ArrayList<AttachmentEntry> getSelectedAttachments();

    @NonNull
    public abstract ArrayList<AttachmentEntry> getLatestAttachments();

    public abstract void closeAttachmentPreview();

    /**
     * Unlike deleteAttachmentById, the outcome arrives later through result, as a Boolean or a
     * NativeError.
     */
    public abstract void removeAttachmentById(String attachmentId, ResultListener<Boolean,NativeError> result);

    @NonNull
    public abstract ArrayList<UGPartEntry> getBodyUGPartEntries(String attachmentId, CheckupViewType viewType);

    /**
     * Implements the controller by forwarding: every override calls a private native method with
     * nativeRef first and the caller's arguments after, in the same order.
     */
    private static final class CppProxy extends OfflineExamReflectionController
    {
        /**
         * Address of the native object; it is final, so one proxy always talks to the same native
         * instance.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true once, on the first destroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private and not called in this class; native code can still create the proxy through
         * JNI.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before any native call can receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic swap gives false to exactly one caller, so nativeDestroy runs once even
            // if two threads call destroy together or destroy is followed by finalize. For
            // example, the first call sees false and frees, and the second sees true and stops.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Lets garbage collection free the native object if destroy was never called; after an
            // explicit destroy, the flag turns this into a no-op.
            destroy();
            super.finalize();
        }

        @Nullable
        @Override
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void enter(int recordId)
        {
            // Passes the int record id straight through; nothing is validated in Java.
            native_enter(this.nativeRef, recordId);
        }
        private native void native_enter(long _nativeRef, int recordId);

        @Nullable
        @Override
        public PatientEntry getSelectedPatient()
        {
            return native_getSelectedPatient(this.nativeRef);
        }
        private native PatientEntry native_getSelectedPatient(long _nativeRef);

        @Override
        public CheckupViewType getViewType()
        {
            return native_getViewType(this.nativeRef);
        }
        private native CheckupViewType native_getViewType(long _nativeRef);

        @Nullable
        @Override
        public ArrayList<RecommendedCheckup> getRecommendedCheckupsList()
        {
            return native_getRecommendedCheckupsList(this.nativeRef);
        }
        private native ArrayList<RecommendedCheckup> native_getRecommendedCheckupsList(long _nativeRef);

        @Override
        public void listenForVisitStatus(ResultListener<VisitStatusType,NativeError> callback)
        {
            // Hands the callback object to native code and returns nothing, so visit updates reach
            // the caller only through callback.
            native_listenForVisitStatus(this.nativeRef, callback);
        }
        private native void native_listenForVisitStatus(long _nativeRef, ResultListener<VisitStatusType,NativeError> callback);

        @Override
        public void listenForTdConnectivityStatus(ResultListener<TdNetworkMode,NativeError> callback)
        {
            // Same pattern for TD connectivity, but the result type is TdNetworkMode, not the
            // NetworkMode used by listenForNetworkModeStatus.
            native_listenForTdConnectivityStatus(this.nativeRef, callback);
        }
        private native void native_listenForTdConnectivityStatus(long _nativeRef, ResultListener<TdNetworkMode,NativeError> callback);

        @Override
        public void onChangedPhoneState(PhoneState newState)
        {
            native_onChangedPhoneState(this.nativeRef, newState);
        }
        private native void native_onChangedPhoneState(long _nativeRef, PhoneState newState);

        @Override
        public void listenForNetworkModeStatus(ResultListener<NetworkMode, NativeError> callback)
        {
            native_listenForNetworkModeStatus(this.nativeRef, callback);
        }
        private native void native_listenForNetworkModeStatus(long _nativeRef, ResultListener<NetworkMode, NativeError> callback);

        @Override
        public void listenToCheckupStatus(CheckupListener listener)
        {
            // Listeners for checkup status and algo data are plain listener objects, not
            // ResultListener, so they carry no NativeError path in this signature.
            native_listenToCheckupStatus(this.nativeRef, listener);
        }
        private native void native_listenToCheckupStatus(long _nativeRef, CheckupListener listener);

        @Override
        public void listenToAlgoData(AlgoDataListener listener)
        {
            native_listenToAlgoData(this.nativeRef, listener);
        }
        private native void native_listenToAlgoData(long _nativeRef, AlgoDataListener listener);

        @Override
        public void connectionLostAlertPressed()
        {
            native_connectionLostAlertPressed(this.nativeRef);
        }
        private native void native_connectionLostAlertPressed(long _nativeRef);

        @Override
        public void examWasFinishedInTd()
        {
            native_examWasFinishedInTd(this.nativeRef);
        }
        private native void native_examWasFinishedInTd(long _nativeRef);

        @Override
        public void proceedToExamReview()
        {
            native_proceedToExamReview(this.nativeRef);
        }
        private native void native_proceedToExamReview(long _nativeRef);

        @Nullable
        @Override
        public AttachmentUploadStateEntry getAttachmentStatusByRecordId(String recordId)
        {
            // Passes the String recordId unchanged, and null comes back if native code returns no
            // status.
            return native_getAttachmentStatusByRecordId(this.nativeRef, recordId);
        }
        private native AttachmentUploadStateEntry native_getAttachmentStatusByRecordId(long _nativeRef, String recordId);

        @NonNull
        @Override
        public ArrayList<AttachmentUploadStateEntry> getAttachmentStatusesByExamIdAndCheckupType(String examType, @Nullable String id)
        {
            // A null id is forwarded as null, and how it narrows the list is decided in native
            // code.
            return native_getAttachmentStatusesByExamIdAndCheckupType(this.nativeRef, examType, id);
        }
        private native ArrayList<AttachmentUploadStateEntry> native_getAttachmentStatusesByExamIdAndCheckupType(long _nativeRef, String examType, @Nullable String id);

        @Override
        public void deleteAttachment(AttachmentUploadStateEntry attachment)
        {
            native_deleteAttachment(this.nativeRef, attachment);
        }
        private native void native_deleteAttachment(long _nativeRef, AttachmentUploadStateEntry attachment);

        @Override
        public void deleteAttachmentById(String id)
        {
            native_deleteAttachmentById(this.nativeRef, id);
        }
        private native void native_deleteAttachmentById(long _nativeRef, String id);

        @Override
        public void updateTag(String tagKey, String tagValue)
        {
            native_updateTag(this.nativeRef, tagKey, tagValue);
        }
        private native void native_updateTag(long _nativeRef, String tagKey, String tagValue);

        @Override
        public void tryAutoContinue(String entryPoint)
        {
            native_tryAutoContinue(this.nativeRef, entryPoint);
        }
        private native void native_tryAutoContinue(long _nativeRef, String entryPoint);

        @Override
        public void help(String helpKey)
        {
            native_help(this.nativeRef, helpKey);
        }
        private native void native_help(long _nativeRef, String helpKey);

        @Override
        public void cancelHelp()
        {
            native_cancelHelp(this.nativeRef);
        }
        private native void native_cancelHelp(long _nativeRef);

        @Override
        public float uvulaDetectionDelay()
        {
            // Reads the value fresh on each call; nothing is cached in Java.
            return native_uvulaDetectionDelay(this.nativeRef);
        }
        private native float native_uvulaDetectionDelay(long _nativeRef);

        @Override
        public float earDrumDetectionDelay()
        {
            return native_earDrumDetectionDelay(this.nativeRef);
        }
        private native float native_earDrumDetectionDelay(long _nativeRef);

        @Override
        public UserEntry getCachedUser()
        {
            return native_getCachedUser(this.nativeRef);
        }
        private native UserEntry native_getCachedUser(long _nativeRef);

        @Override
        public void getAttachmentsAsync(ResultListener<ArrayList<AttachmentEntry>, NativeError> resultOfAttachments)
        {
            // Returns nothing; the attachment list or a NativeError comes back through
            // resultOfAttachments.
            native_getAttachmentsAsync(this.nativeRef, resultOfAttachments);
        }
        private native void native_getAttachmentsAsync(long _nativeRef, ResultListener<ArrayList<AttachmentEntry>, NativeError> resultOfAttachments);

        @Override
        public void removeAttachment(AttachmentEntry attachment)
        {
            native_removeAttachment(this.nativeRef, attachment);
        }
        private native void native_removeAttachment(long _nativeRef, AttachmentEntry attachment);

        @Override
        public void removeAllSkinAttachments()
        {
            native_removeAllSkinAttachments(this.nativeRef);
        }
        private native void native_removeAllSkinAttachments(long _nativeRef);

        @Override
        public void selectAllSkinAttachments()
        {
            native_selectAllSkinAttachments(this.nativeRef);
        }
        private native void native_selectAllSkinAttachments(long _nativeRef);

        @Override
        public void selectAttachments(ArrayList<AttachmentEntry> attachmentList)
        {
            native_selectAttachments(this.nativeRef, attachmentList);
        }
        private native void native_selectAttachments(long _nativeRef, ArrayList<AttachmentEntry> attachmentList);

        @NonNull
        @Override
        public ArrayList<AttachmentEntry> getSelectedAttachments()
        {
            return native_getSelectedAttachments(this.nativeRef);
        }
        private native ArrayList<AttachmentEntry> native_getSelectedAttachments(long _nativeRef);

        @NonNull
        @Override
        public ArrayList<AttachmentEntry> getLatestAttachments()
        {
            return native_getLatestAttachments(this.nativeRef);
        }
        private native ArrayList<AttachmentEntry> native_getLatestAttachments(long _nativeRef);

        @Override
        public void closeAttachmentPreview()
        {
            native_closeAttachmentPreview(this.nativeRef);
        }
        private native void native_closeAttachmentPreview(long _nativeRef);

        @Override
        public void removeAttachmentById(String attachmentId, ResultListener<Boolean,NativeError> result)
        {
            // attachmentId and result go to native code together; success or failure is reported
            // only through result.
            native_removeAttachmentById(this.nativeRef, attachmentId, result);
        }
        private native void native_removeAttachmentById(long _nativeRef, String attachmentId, ResultListener<Boolean,NativeError> result);

        @NonNull
        @Override
        public ArrayList<UGPartEntry> getBodyUGPartEntries(String attachmentId, CheckupViewType viewType)
        {
            return native_getBodyUGPartEntries(this.nativeRef, attachmentId, viewType);
        }
        private native ArrayList<UGPartEntry> native_getBodyUGPartEntries(long _nativeRef, String attachmentId, CheckupViewType viewType);

        /**
         * Frees the native object behind nativeRef; in this class only destroy calls it.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
