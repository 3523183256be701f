/*
 * Declares what a presenter calls during a conference visit: entering a visit by two ints, reading
 * the patient, visit and view type, and registering listeners. It also reports conference and
 * device peer states, phone state and user actions, and stops online work. A nested proxy
 * implements each method by forwarding its native handle and the arguments to a matching native
 * method, and it returns the result unchanged. Listener registrations return nothing, so their
 * outcomes arrive later through the passed objects. The proxy frees its native object at most
 * once, through destroy or finalize.
 */
package com.torbevik.generated;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnlineSessionController {
    /**
     * The visit is named by two ints together, unlike the single int record id of the offline
     * controller.
     */
    public abstract void enter(int visitInt, int visitSubint);

    /**
     * Both patient and visit may be null, so callers check before reading them.
     */
    @Nullable
    public abstract PatientEntry getSelectedPatient();

    @Nullable
    public abstract VisitEntry getVisit();

    public abstract CheckupViewType getViewType();

    /**
     * Visit status and TD connectivity use the same ResultListener shape as the offline
     * controller, with either a value or a NativeError.
     */
    public abstract void listenForVisitStatus(ResultListener<VisitStatusType,NativeError> callback);

    public abstract void listenForTdConnectivityStatus(ResultListener<TdNetworkMode,NativeError> callback);

    /**
     * confirmClinicianFinishVisit and the abort pair are void and take no arguments; nothing here
     * makes confirmAbortConference depend on a prior tryAbortConference.
     */
    public abstract void confirmClinicianFinishVisit();

    public abstract void tryAbortConference();

    public abstract void confirmAbortConference();

    /**
     * The conference data string is forwarded as it is; its format is not checked in Java.
     */
    public abstract void postConferenceData(String conferenceData);

    public abstract void setVisitNotesAsRead();

    /**
     * Conference and device states share the RemotePeerState type but go to separate native calls,
     * so each must be reported on its own.
     */
    public abstract void setConferenceState(RemotePeerState conferenceState);

    public abstract void setDeviceState(RemotePeerState deviceState);

    public abstract void activeVideoDevice();

    /**
     * Should be called by presenter each time the phone state change (e.g. ringing at the moment)
     */
    public abstract void onChangedPhoneState(PhoneState newState);

    /**
     * Registers to receive network mode updates
     */
    public abstract void listenForNetworkModeStatus(ResultListener<Integer, NativeError> callback);

    /**
     * Listen to checkup status
     */
    public abstract void listenToCheckupStatus(CheckupListener listener);

    public abstract void waitConnectionClicked();

    public abstract void stopAllOnlineRelatedProcessing();

    /**
     * Supplies a StorageHelper to the native controller; nothing is returned.
     */
    public abstract void setStorageHelper(StorageHelper storageHelper);

    /**
     * A plain boolean decided by native code on each call; nothing is cached in Java.
     */
    public abstract boolean needToFinishConferenceSessionActivity();

    /**
     * Forwarding proxy: each override passes nativeRef first, then its arguments in the same
     * order, and returns the native result unchanged.
     */
    private static final class CppProxy extends OnlineSessionController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected so no native call ever receives it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the caller whose getAndSet sees false frees the native object; for example,
            // destroy followed by finalize frees once, and finalize then finds true and stops.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Covers proxies that were never destroyed explicitly; otherwise the flag makes it a
            // no-op.
            destroy();
            super.finalize();
        }

        @Override
        public void enter(int visitInt, int visitSubint)
        {
            // Both ints go through unchanged; neither is validated in Java.
            native_enter(this.nativeRef, visitInt, visitSubint);
        }
        private native void native_enter(long _nativeRef, int visitInt, int visitSubint);

        @Nullable
        @Override
        public PatientEntry getSelectedPatient()
        {
            return native_getSelectedPatient(this.nativeRef);
        }
        private native PatientEntry native_getSelectedPatient(long _nativeRef);

        @Nullable
        @Override
        public VisitEntry getVisit()
        {
            return native_getVisit(this.nativeRef);
        }
        private native VisitEntry native_getVisit(long _nativeRef);

        @Override
        public CheckupViewType getViewType()
        {
            return native_getViewType(this.nativeRef);
        }
        private native CheckupViewType native_getViewType(long _nativeRef);

        @Override
        public void listenForVisitStatus(ResultListener<VisitStatusType,NativeError> callback)
        {
            native_listenForVisitStatus(this.nativeRef, callback);
        }
        private native void native_listenForVisitStatus(long _nativeRef, ResultListener<VisitStatusType,NativeError> callback);

        @Override
        public void listenForTdConnectivityStatus(ResultListener<TdNetworkMode,NativeError> callback)
        {
            native_listenForTdConnectivityStatus(this.nativeRef, callback);
        }
        private native void native_listenForTdConnectivityStatus(long _nativeRef, ResultListener<TdNetworkMode,NativeError> callback);

        @Override
        public void confirmClinicianFinishVisit()
        {
            native_confirmClinicianFinishVisit(this.nativeRef);
        }
        private native void native_confirmClinicianFinishVisit(long _nativeRef);

        @Override
        public void tryAbortConference()
        {
            native_tryAbortConference(this.nativeRef);
        }
        private native void native_tryAbortConference(long _nativeRef);

        @Override
        public void confirmAbortConference()
        {
            native_confirmAbortConference(this.nativeRef);
        }
        private native void native_confirmAbortConference(long _nativeRef);

        @Override
        public void postConferenceData(String conferenceData)
        {
            native_postConferenceData(this.nativeRef, conferenceData);
        }
        private native void native_postConferenceData(long _nativeRef, String conferenceData);

        @Override
        public void setVisitNotesAsRead()
        {
            native_setVisitNotesAsRead(this.nativeRef);
        }
        private native void native_setVisitNotesAsRead(long _nativeRef);

        @Override
        public void setConferenceState(RemotePeerState conferenceState)
        {
            native_setConferenceState(this.nativeRef, conferenceState);
        }
        private native void native_setConferenceState(long _nativeRef, RemotePeerState conferenceState);

        @Override
        public void setDeviceState(RemotePeerState deviceState)
        {
            native_setDeviceState(this.nativeRef, deviceState);
        }
        private native void native_setDeviceState(long _nativeRef, RemotePeerState deviceState);

        @Override
        public void activeVideoDevice()
        {
            native_activeVideoDevice(this.nativeRef);
        }
        private native void native_activeVideoDevice(long _nativeRef);

        @Override
        public void onChangedPhoneState(PhoneState newState)
        {
            native_onChangedPhoneState(this.nativeRef, newState);
        }
        private native void native_onChangedPhoneState(long _nativeRef, PhoneState newState);

        @Override
        public void listenForNetworkModeStatus(ResultListener<Integer, NativeError> callback)
        {
            // Unlike the offline controller, network mode arrives as an Integer rather than a
            // NetworkMode value, so callers cannot switch on the enum directly.
            native_listenForNetworkModeStatus(this.nativeRef, callback);
        }
        private native void native_listenForNetworkModeStatus(long _nativeRef, ResultListener<Integer, NativeError> callback);

        @Override
        public void listenToCheckupStatus(CheckupListener listener)
        {
            native_listenToCheckupStatus(this.nativeRef, listener);
        }
        private native void native_listenToCheckupStatus(long _nativeRef, CheckupListener listener);

        @Override
        public void waitConnectionClicked()
        {
            // User-action and shutdown calls such as this one and stopAllOnlineRelatedProcessing
            // return nothing to confirm completion.
            native_waitConnectionClicked(this.nativeRef);
        }
        private native void native_waitConnectionClicked(long _nativeRef);

        @Override
        public void stopAllOnlineRelatedProcessing()
        {
            native_stopAllOnlineRelatedProcessing(this.nativeRef);
        }
        private native void native_stopAllOnlineRelatedProcessing(long _nativeRef);

        @Override
        public void setStorageHelper(StorageHelper storageHelper)
        {
            native_setStorageHelper(this.nativeRef, storageHelper);
        }
        private native void native_setStorageHelper(long _nativeRef, StorageHelper storageHelper);

        @Override
        public boolean needToFinishConferenceSessionActivity()
        {
            return native_needToFinishConferenceSessionActivity(this.nativeRef);
        }
        private native boolean native_needToFinishConferenceSessionActivity(long _nativeRef);

        /**
         * Called only from destroy in this class.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
