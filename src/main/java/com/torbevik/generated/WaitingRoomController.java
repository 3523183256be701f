/*
 * Gives a waiting-room screen its link to native logic. It covers lifecycle hooks (enter, onStop,
 * onResume), getters for the current visit and its id text, dates, delay and time limit, flags
 * that steer notifications and closing the screen, the cancel calls, and the waiting-room tips.
 * Two methods take a ResultListener, so their results come back through the listener instead of a
 * return value. waitForClinician delivers a VisitStatusType or a NativeError, and
 * setServiceLineChangedHandler delivers a String or a NativeError. The private nested proxy passes
 * each call and listener to native code with its handle, so no Java code here ever invokes the
 * listeners.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WaitingRoomController {
    /**
     * Both ints go straight to native code with no Java-side check, so a zero or negative visitId
     * arrives there as it is.
     */
    public abstract void enter(int visitId, int iconResource);

    public abstract void onStop();

    public abstract void onResume();

    public abstract VisitEntry getVisit();

    /**
     * The method returns nothing; the only way the caller learns a status or an error is through
     * the callback.
     */
    public abstract void waitForClinician(ResultListener<VisitStatusType, NativeError> callback);

    public abstract void joinOnlineSession();

    public abstract void tryCancelVisit();

    public abstract void confirmCancelVisit();

    /**
     * Unlike tryCancelVisit and confirmCancelVisit, this call carries a visit id, so the caller
     * chooses which visit it applies to.
     */
    public abstract void finishCancelVisit(int visitId);

    public abstract void goToMainScreenWithClearState();

    public abstract int getSlaTime();

    public abstract boolean canUsePatientSearch();

    public abstract void onCallStateChanged();

    public abstract String getVisitIdString();

    /**
     * Both visit dates come back as a plain long, not a Date as in VisitEntry, and the Java side
     * does no conversion.
     */
    public abstract long getVisitDate();

    public abstract long getVisitCreatedOnDate();

    public abstract boolean getVisitDelay();

    public abstract void handleVisitCancel(int id);

    public abstract boolean shouldStateRingerService();

    public abstract ArrayList<TipEntry> getWaitingRoomTips();

    public abstract boolean showVisitAcceptedNotification();

    public abstract boolean showVolumeNotification();

    /**
     * Pairs with showVolumeNotification. The proxy stores no copy of the flag, so a later read
     * returns whatever the native side holds.
     */
    public abstract void setShowVolumeNotification(boolean value);

    public abstract boolean needToFinishWaitingRoomActivity();

    public abstract HashMap<String, String> getUserMessageParams();

    /**
     * The listener is handed to native code; the proxy itself keeps no reference to it.
     */
    public abstract void setServiceLineChangedHandler(ResultListener<String, NativeError> callback);

    private static final class CppProxy extends WaitingRoomController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Fails at construction on a zero handle, so no forwarded call can run with one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            // Only the first call flips the flag from false to true and frees the native side.
            // Later calls, including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Covers proxies that are collected without an explicit destroy; the shared flag keeps
            // the free from happening twice.
            destroy();
            super.finalize();
        }

        @Override
        public void enter(int visitId, int iconResource)
        {
            native_enter(this.nativeRef, visitId, iconResource);
        }
        private native void native_enter(long _nativeRef, int visitId, int iconResource);

        @Override
        public void onStop()
        {
            native_onStop(this.nativeRef);
        }
        private native void native_onStop(long _nativeRef);

        @Override
        public void onResume()
        {
            native_onResume(this.nativeRef);
        }
        private native void native_onResume(long _nativeRef);

        @Override
        public VisitEntry getVisit()
        {
            return native_getVisit(this.nativeRef);
        }
        private native VisitEntry native_getVisit(long _nativeRef);

        @Override
        public void waitForClinician(ResultListener<VisitStatusType, NativeError> callback)
        {
            // The listener object crosses to native code unchanged, and any conversion of the
            // status or error it later receives happens there.
            native_waitForClinician(this.nativeRef, callback);
        }
        private native void native_waitForClinician(long _nativeRef, ResultListener<VisitStatusType, NativeError> callback);

        @Override
        public void joinOnlineSession()
        {
            native_joinOnlineSession(this.nativeRef);
        }
        private native void native_joinOnlineSession(long _nativeRef);

        @Override
        public void tryCancelVisit()
        {
            native_tryCancelVisit(this.nativeRef);
        }
        private native void native_tryCancelVisit(long _nativeRef);

        @Override
        public void confirmCancelVisit()
        {
            native_confirmCancelVisit(this.nativeRef);
        }
        private native void native_confirmCancelVisit(long _nativeRef);

        @Override
        public void finishCancelVisit(int visitId)
        {
            native_finishCancelVisit(this.nativeRef, visitId);
        }
        private native void native_finishCancelVisit(long _nativeRef, int visitId);

        @Override
        public void goToMainScreenWithClearState()
        {
            native_goToMainScreenWithClearState(this.nativeRef);
        }
        private native void native_goToMainScreenWithClearState(long _nativeRef);

        @Override
        public int getSlaTime()
        {
            return native_getSlaTime(this.nativeRef);
        }
        private native int native_getSlaTime(long _nativeRef);

        @Override
        public boolean canUsePatientSearch()
        {
            return native_canUsePatientSearch(this.nativeRef);
        }
        private native boolean native_canUsePatientSearch(long _nativeRef);

        @Override
        public void onCallStateChanged()
        {
            native_onCallStateChanged(this.nativeRef);
        }
        private native void native_onCallStateChanged(long _nativeRef);

        @Override
        public String getVisitIdString()
        {
            return native_getVisitIdString(this.nativeRef);
        }
        private native String native_getVisitIdString(long _nativeRef);

        @Override
        public long getVisitDate()
        {
            return native_getVisitDate(this.nativeRef);
        }
        private native long native_getVisitDate(long _nativeRef);

        @Override
        public long getVisitCreatedOnDate()
        {
            return native_getVisitCreatedOnDate(this.nativeRef);
        }
        private native long native_getVisitCreatedOnDate(long _nativeRef);

        @Override
        public boolean getVisitDelay()
        {
            return native_getVisitDelay(this.nativeRef);
        }
        private native boolean native_getVisitDelay(long _nativeRef);

        @Override
        public void handleVisitCancel(int id)
        {
            native_handleVisitCancel(this.nativeRef, id);
        }
        private native void native_handleVisitCancel(long _nativeRef, int id);

        @Override
        public boolean shouldStateRingerService()
        {
            return native_shouldStateRingerService(this.nativeRef);
        }
        private native boolean native_shouldStateRingerService(long _nativeRef);

        @Override
        public ArrayList<TipEntry> getWaitingRoomTips()
        {
            // The ArrayList comes straight from native code, and the proxy returns that instance
            // without copying it.
            return native_getWaitingRoomTips(this.nativeRef);
        }
        private native ArrayList<TipEntry> native_getWaitingRoomTips(long _nativeRef);

        @Override
        public boolean showVisitAcceptedNotification()
        {
            return native_showVisitAcceptedNotification(this.nativeRef);
        }
        private native boolean native_showVisitAcceptedNotification(long _nativeRef);

        @Override
        public boolean showVolumeNotification()
        {
            return native_showVolumeNotification(this.nativeRef);
        }
        private native boolean native_showVolumeNotification(long _nativeRef);

        @Override
        public void setShowVolumeNotification(boolean value)
        {
            native_setShowVolumeNotification(this.nativeRef, value);
        }
        private native void native_setShowVolumeNotification(long _nativeRef, boolean value);

        @Override
        public boolean needToFinishWaitingRoomActivity()
        {
            return native_needToFinishWaitingRoomActivity(this.nativeRef);
        }
        private native boolean native_needToFinishWaitingRoomActivity(long _nativeRef);

        @Override
        public HashMap<String, String> getUserMessageParams()
        {
            return native_getUserMessageParams(this.nativeRef);
        }
        private native HashMap<String, String> native_getUserMessageParams(long _nativeRef);

        @Override
        public void setServiceLineChangedHandler(ResultListener<String, NativeError> callback)
        {
            native_setServiceLineChangedHandler(this.nativeRef, callback);
        }
        private native void native_setServiceLineChangedHandler(long _nativeRef, ResultListener<String, NativeError> callback);
    }
}
