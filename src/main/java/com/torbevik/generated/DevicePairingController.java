/*
 * Abstract contract for a device pairing flow. It covers entering and leaving the flow, starting
 * pairing from an id, a pairing code and a connection token with a result listener, producing and
 * showing QR data, retries, tutorial and video display, and dialogs for locked or incompatible
 * devices. It also tracks a connection alert, whose ConnectionAlertType sits behind a getter and
 * setter, with a mark for whether it was shown on the pairing screen. A private proxy implements
 * every method by passing its stored native handle and arguments to a matching native method, so
 * all flow state lives on the native side.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DevicePairingController {
    public abstract NavigationController navigation();

    public abstract void pairingFlowEntered();

    public abstract void leave();

    public abstract void tryToGoPair();

    public abstract void closeTdConnection(String message);

    public abstract void showDetailedDeviceLog();

    public abstract void tryStartPairing(String tdId, String pairingCode, String connectionToken, boolean autoPairing, ResultListener<String, NativeError> listener);

    public abstract String generateQrData();

    public abstract boolean isEnableOpenWifi();

    public abstract void continuePairing();

    public abstract void tryLeavePairing();

    public abstract void retryParing();

    public abstract void confirmLeavePairing();

    public abstract void confirmMessageAccepted();

    public abstract void showTutorial();

    public abstract boolean tryAutoContinue();

    public abstract void showVideo(String url);

    public abstract void showRetryMessage(String message);

    public abstract void showQrCode(String qrData, boolean show);

    public abstract void showTdLockedToOtherOrganizationDialog();

    public abstract void resetTdIncompatibleMessage();

    public abstract void resetTdLockedToOtherOrgMessage();

    public abstract void retryAutoPairingAgain();

    public abstract boolean showConnectionLostAlertFromWaitingRoom();

    public abstract boolean wasConnectionAlertShownInPairingScreen();

    public abstract void setConnectionAlertShownInPairingScreen();

    public abstract void showConnectionAlert(boolean forceHide);

    public abstract void updateConnectionAlert(boolean sync);

    public abstract ConnectionAlertType getConnectionAlertType();

    public abstract void setConnectionAlertType(ConnectionAlertType connectionAlertType);

    /**
     * The proxy's only fields are the handle and the destroyed flag; no pairing step is checked or
     * ordered in Java.
     */
    private static final class CppProxy extends DevicePairingController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting 0 here means every native method below receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet(true) returns the old flag, so of two concurrent destroy calls exactly one
            // sees false and frees native state.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Lets the collector release native state for a proxy that nobody destroyed; the
            // shared flag stops a second release.
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void pairingFlowEntered()
        {
            // Forwards only the handle; any state change for entering the flow happens natively.
            native_pairingFlowEntered(this.nativeRef);
        }
        private native void native_pairingFlowEntered(long _nativeRef);

        @Override
        public void leave()
        {
            native_leave(this.nativeRef);
        }
        private native void native_leave(long _nativeRef);

        @Override
        public void tryToGoPair()
        {
            native_tryToGoPair(this.nativeRef);
        }
        private native void native_tryToGoPair(long _nativeRef);

        @Override
        public void closeTdConnection(String message)
        {
            // The message string goes to native code unchanged, together with the handle.
            native_closeTdConnection(this.nativeRef, message);
        }
        private native void native_closeTdConnection(long _nativeRef, String message);

        @Override
        public void showDetailedDeviceLog()
        {
            native_showDetailedDeviceLog(this.nativeRef);
        }
        private native void native_showDetailedDeviceLog(long _nativeRef);

        @Override
        public void tryStartPairing(String tdId, String pairingCode, String connectionToken, boolean autoPairing, ResultListener<String, NativeError> listener)
        {
            // All four values and the listener are forwarded in one call. The outcome arrives
            // through the listener, typed by String and NativeError, and not as a return value.
            native_tryStartPairing(this.nativeRef, tdId, pairingCode, connectionToken, autoPairing, listener);
        }
        private native void native_tryStartPairing(long _nativeRef, String tdId, String pairingCode, String connectionToken, boolean autoPairing, ResultListener<String, NativeError> listener);

        @Override
        public String generateQrData()
        {
            // The QR payload is produced natively and returned as a plain string, which callers
            // can pass to showQrCode.
            return native_generateQrData(this.nativeRef);
        }
        private native String native_generateQrData(long _nativeRef);

        @Override
        public boolean isEnableOpenWifi()
        {
            // The answer comes from native code on every call; nothing is cached here.
            return native_isEnableOpenWifi(this.nativeRef);
        }
        private native boolean native_isEnableOpenWifi(long _nativeRef);

        @Override
        public void continuePairing()
        {
            native_continuePairing(this.nativeRef);
        }
        private native void native_continuePairing(long _nativeRef);

        @Override
        public void tryLeavePairing()
        {
            native_tryLeavePairing(this.nativeRef);
        }
        private native void native_tryLeavePairing(long _nativeRef);

        @Override
        public void retryParing()
        {
            native_retryParing(this.nativeRef);
        }
        private native void native_retryParing(long _nativeRef);

        @Override
        public void confirmLeavePairing()
        {
            // Like tryLeavePairing and leave, this forwards only the handle.
            native_confirmLeavePairing(this.nativeRef);
        }
        private native void native_confirmLeavePairing(long _nativeRef);

        @Override
        public void confirmMessageAccepted()
        {
            native_confirmMessageAccepted(this.nativeRef);
        }
        private native void native_confirmMessageAccepted(long _nativeRef);

        @Override
        public void showTutorial()
        {
            native_showTutorial(this.nativeRef);
        }
        private native void native_showTutorial(long _nativeRef);

        @Override
        public boolean tryAutoContinue()
        {
            // Returns the native boolean as it is; the Java side does not continue or retry
            // anything on its own.
            return native_tryAutoContinue(this.nativeRef);
        }
        private native boolean native_tryAutoContinue(long _nativeRef);

        @Override
        public void showVideo(String url)
        {
            // The url string reaches native code unchanged; no URL parsing happens here.
            native_showVideo(this.nativeRef, url);
        }
        private native void native_showVideo(long _nativeRef, String url);

        @Override
        public void showRetryMessage(String message)
        {
            native_showRetryMessage(this.nativeRef, message);
        }
        private native void native_showRetryMessage(long _nativeRef, String message);

        @Override
        public void showQrCode(String message, boolean show)
        {
            // The first argument is named message here but qrData in the abstract declaration;
            // both carry the same string, and show is passed through unchanged.
            native_showQrCode(this.nativeRef, message, show);
        }
        private native void native_showQrCode(long _nativeRef, String message, boolean show);

        @Override
        public void showTdLockedToOtherOrganizationDialog()
        {
            native_showTdLockedToOtherOrganizationDialog(this.nativeRef);
        }
        private native void native_showTdLockedToOtherOrganizationDialog(long _nativeRef);

        @Override
        public void resetTdIncompatibleMessage()
        {
            native_resetTdIncompatibleMessage(this.nativeRef);
        }
        private native void native_resetTdIncompatibleMessage(long _nativeRef);

        @Override
        public void resetTdLockedToOtherOrgMessage()
        {
            native_resetTdLockedToOtherOrgMessage(this.nativeRef);
        }
        private native void native_resetTdLockedToOtherOrgMessage(long _nativeRef);

        @Override
        public void retryAutoPairingAgain()
        {
            native_retryAutoPairingAgain(this.nativeRef);
        }
        private native void native_retryAutoPairingAgain(long _nativeRef);

        @Override
        public boolean showConnectionLostAlertFromWaitingRoom()
        {
            // Returns the native flag directly; nothing here combines it with the
            // shown-in-pairing-screen mark.
            return native_showConnectionLostAlertFromWaitingRoom(this.nativeRef);
        }
        private native boolean native_showConnectionLostAlertFromWaitingRoom(long _nativeRef);

        @Override
        public boolean wasConnectionAlertShownInPairingScreen()
        {
            // Query side of the shown-in-pairing-screen mark; the setter below takes no argument,
            // so Java has no call here that passes false.
            return native_wasConnectionAlertShownInPairingScreen(this.nativeRef);
        }
        private native boolean native_wasConnectionAlertShownInPairingScreen(long _nativeRef);

        @Override
        public void setConnectionAlertShownInPairingScreen()
        {
            native_setConnectionAlertShownInPairingScreen(this.nativeRef);
        }
        private native void native_setConnectionAlertShownInPairingScreen(long _nativeRef);

        @Override
        public void showConnectionAlert(boolean forceHide)
        {
            // forceHide is forwarded as given; its effect on the alert is decided natively.
            native_showConnectionAlert(this.nativeRef, forceHide);
        }
        private native void native_showConnectionAlert(long _nativeRef, boolean forceHide);

        @Override
        public void updateConnectionAlert(boolean sync)
        {
            // The sync flag is passed through unchanged with the handle.
            native_updateConnectionAlert(this.nativeRef, sync);
        }
        private native void native_updateConnectionAlert(long _nativeRef, boolean sync);

        @Override
        public ConnectionAlertType getConnectionAlertType()
        {
            // Returns the enum value supplied by native code; the proxy keeps no copy of it.
            return native_getConnectionAlertType(this.nativeRef);
        }
        private native ConnectionAlertType native_getConnectionAlertType(long _nativeRef);

        @Override
        public void setConnectionAlertType(ConnectionAlertType connectionAlertType)
        {
            // Sends the value to native code; this proxy stores nothing, so a later
            // getConnectionAlertType also asks native code.
            native_setConnectionAlertType(this.nativeRef, connectionAlertType);
        }
        private native void native_setConnectionAlertType(long _nativeRef, ConnectionAlertType connectionAlertType);
    }
}
