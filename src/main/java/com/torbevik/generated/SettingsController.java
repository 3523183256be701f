/*
 * Declares the settings operations and backs them with a private proxy that forwards every call to
 * native code through JNI. Callers use only the abstract methods. The proxy holds a nonzero native
 * handle and passes it as the first argument of a matching private native method, so each override
 * is a one-line relay with no Java-side state beyond the handle and a release flag. The handle is
 * released at most once, either by an explicit destroy call or when the garbage collector
 * finalizes the proxy. Two methods, reloadSettings and setDeviceOwnership, return their outcome
 * through a ResultListener instead of a return value.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SettingsController {
    /**
     * Implementation whose instances wrap a native object. Nothing in this class calls its private
     * constructor, so instances come from native code.
     */
    private static final class CppProxy extends SettingsController
    {
        /**
         * Handle to the native object. It is never zero, because the constructor rejects zero, and
         * never changes, being final. Every native_ method and nativeDestroy take it as their
         * first argument so the native side can tell which object to act on.
         */
        private final long nativeRef;
        /**
         * Guards the release of the handle. It starts false and turns true on the first destroy
         * call, so nativeDestroy runs at most once even if destroy is called repeatedly or races
         * with finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Fails fast with a RuntimeException on a zero handle, so no proxy is ever built around
         * zero. Any other value, positive or negative, is accepted as given.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object. getAndSet returns the old flag and sets the new one in one
         * atomic step. On the first call it returns false and nativeDestroy runs; a later call,
         * for instance from finalize after an explicit destroy, gets true and does nothing.
         */
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release for a proxy that is garbage collected without an explicit destroy. It
         * goes through destroy so the at-most-once rule still holds, and super.finalize runs
         * afterward.
         */
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        /**
         * Returns no value; the outcome reaches the caller only through result, whose type
         * arguments are Boolean and NativeError.
         */
        @Override
        public void reloadSettings(ResultListener<Boolean, NativeError> result)
        {
            native_reloadSettings(this.nativeRef, result);
        }
        /**
         * Native counterpart of reloadSettings. Like every native_ method here, it is a private
         * native instance method, so JNI binds it to native code by name unless it is registered
         * explicitly.
         */
        private native void native_reloadSettings(long _nativeRef, ResultListener<Boolean, NativeError> result);

        /**
         * The earlyDetection flag is passed through untouched. The returned String comes straight
         * from native code with no check here, so a null would reach the caller as is.
         */
        @Override
        public String getServerAddress(boolean earlyDetection)
        {
            return native_getServerAddress(this.nativeRef, earlyDetection);
        }
        private native String native_getServerAddress(long _nativeRef, boolean earlyDetection);

        /**
         * Returns the list object produced by the native side; this proxy neither copies, filters
         * nor caches it, so each call crosses JNI again.
         */
        @Override
        public ArrayList<ServerAddressInfo> getServerList()
        {
            return native_getServerList(this.nativeRef);
        }
        private native ArrayList<ServerAddressInfo> native_getServerList(long _nativeRef);

        /**
         * Passes the address string unchanged. Nothing here validates it or compares it with the
         * entries from getServerList.
         */
        @Override
        public void selectServer(String address)
        {
            native_selectServer(this.nativeRef, address);
        }
        private native void native_selectServer(long _nativeRef, String address);

        @Override
        public WebRTCSettings getWebRTCSettings()
        {
            return native_getWebRTCSettings(this.nativeRef);
        }
        private native WebRTCSettings native_getWebRTCSettings(long _nativeRef);

        @Override
        public String getWebRtcSelfTestUrl()
        {
            return native_getWebRtcSelfTestUrl(this.nativeRef);
        }
        private native String native_getWebRtcSelfTestUrl(long _nativeRef);

        @Override
        public String getTermsAndConditionsUrl()
        {
            return native_getTermsAndConditionsUrl(this.nativeRef);
        }
        private native String native_getTermsAndConditionsUrl(long _nativeRef);

        @Override
        public OrganizationAndLanguages getOrganizationAndLanguages()
        {
            return native_getOrganizationAndLanguages(this.nativeRef);
        }
        private native OrganizationAndLanguages native_getOrganizationAndLanguages(long _nativeRef);

        /**
         * Pushes the version into the native object. There is no Java-side field, so the proxy
         * keeps no copy that could be read back.
         */
        @Override
        public void setApplicationVersion(String version)
        {
            native_setApplicationVersion(this.nativeRef, version);
        }
        private native void native_setApplicationVersion(long _nativeRef, String version);

        /**
         * Takes a plain language string, while languageWasChangedTo takes a whole LanguageEntry;
         * the two are separate calls and neither one invokes the other here.
         */
        @Override
        public void setLanguageCode(String language)
        {
            native_setLanguageCode(this.nativeRef, language);
        }
        private native void native_setLanguageCode(long _nativeRef, String language);

        @Override
        public VP8Params getVP8Params()
        {
            return native_getVP8Params(this.nativeRef);
        }
        private native VP8Params native_getVP8Params(long _nativeRef);

        @Override
        public SupportData getSupportData()
        {
            return native_getSupportData(this.nativeRef);
        }
        private native SupportData native_getSupportData(long _nativeRef);

        @Override
        public boolean canUsePatientSearch()
        {
            return native_canUsePatientSearch(this.nativeRef);
        }
        private native boolean native_canUsePatientSearch(long _nativeRef);

        @Override
        public boolean enableStore()
        {
            return native_enableStore(this.nativeRef);
        }
        private native boolean native_enableStore(long _nativeRef);

        @Override
        public boolean enableStoreAndForward()
        {
            return native_enableStoreAndForward(this.nativeRef);
        }
        private native boolean native_enableStoreAndForward(long _nativeRef);

        @Override
        public boolean useMetricSystem()
        {
            return native_useMetricSystem(this.nativeRef);
        }
        private native boolean native_useMetricSystem(long _nativeRef);

        @Override
        public boolean isEnableUserAcademy()
        {
            return native_isEnableUserAcademy(this.nativeRef);
        }
        private native boolean native_isEnableUserAcademy(long _nativeRef);

        @Override
        public boolean isEnableShareVisitViaMobile()
        {
            return native_isEnableShareVisitViaMobile(this.nativeRef);
        }
        private native boolean native_isEnableShareVisitViaMobile(long _nativeRef);

        /**
         * Takes a language argument of its own, separate from setLanguageCode, and forwards it as
         * is along with the handle.
         */
        @Override
        public String getVideoTutorialUrl(String language)
        {
            return native_getVideoTutorialUrl(this.nativeRef, language);
        }
        private native String native_getVideoTutorialUrl(long _nativeRef, String language);

        @Override
        public boolean isEnableOnlineAfterOffline()
        {
            return native_isEnableOnlineAfterOffline(this.nativeRef);
        }
        private native boolean native_isEnableOnlineAfterOffline(long _nativeRef);

        @Override
        public boolean isEnablePasswordAutoFill()
        {
            return native_isEnablePasswordAutoFill(this.nativeRef);
        }
        private native boolean native_isEnablePasswordAutoFill(long _nativeRef);

        @Override
        public boolean isAmWell()
        {
            return native_isAmWell(this.nativeRef);
        }
        private native boolean native_isAmWell(long _nativeRef);

        @Override
        public boolean isDeepLinkFlow()
        {
            return native_isDeepLinkFlow(this.nativeRef);
        }
        private native boolean native_isDeepLinkFlow(long _nativeRef);

        /**
         * The path is forwarded unchanged; nothing here joins it to a server address, trims it or
         * rejects an empty value.
         */
        @Override
        public String getServerResource(String path)
        {
            return native_getServerResource(this.nativeRef, path);
        }
        private native String native_getServerResource(long _nativeRef, String path);

        @Override
        public void reloadOrganizationFlavorSettings()
        {
            native_reloadOrganizationFlavorSettings(this.nativeRef);
        }
        private native void native_reloadOrganizationFlavorSettings(long _nativeRef);

        @Override
        public void loadEnvironmentTextOverrides()
        {
            native_loadEnvironmentTextOverrides(this.nativeRef);
        }
        private native void native_loadEnvironmentTextOverrides(long _nativeRef);

        @Override
        public String getDateFormat()
        {
            return native_getDateFormat(this.nativeRef);
        }
        private native String native_getDateFormat(long _nativeRef);

        @Override
        public String getDateTimeFormat()
        {
            return native_getDateTimeFormat(this.nativeRef);
        }
        private native String native_getDateTimeFormat(long _nativeRef);

        @Override
        public String getTimeFormat()
        {
            return native_getTimeFormat(this.nativeRef);
        }
        private native String native_getTimeFormat(long _nativeRef);

        /**
         * Sends the LanguageEntry object itself to native code; no field of it is read or checked
         * on the Java side.
         */
        @Override
        public void languageWasChangedTo(LanguageEntry language)
        {
            native_languageWasChangedTo(this.nativeRef, language);
        }
        private native void native_languageWasChangedTo(long _nativeRef, LanguageEntry language);

        @Override
        public ArrayList<String> getAmwellSupportedPractices()
        {
            return native_getAmwellSupportedPractices(this.nativeRef);
        }
        private native ArrayList<String> native_getAmwellSupportedPractices(long _nativeRef);

        @Override
        public boolean skipGuidedFlow()
        {
            return native_skipGuidedFlow(this.nativeRef);
        }
        private native boolean native_skipGuidedFlow(long _nativeRef);

        @Override
        public String getDeviceOwnership()
        {
            return native_getDeviceOwnership(this.nativeRef);
        }
        private native String native_getDeviceOwnership(long _nativeRef);

        /**
         * Like reloadSettings, this returns nothing and reports through cb, here with Integer as
         * the success type argument.
         */
        @Override
        public void setDeviceOwnership(String ownership, ResultListener<Integer, NativeError> cb)
        {
            native_setDeviceOwnership(this.nativeRef, ownership, cb);
        }
        private native void native_setDeviceOwnership(long _nativeRef, String ownership, ResultListener<Integer, NativeError> cb);

        @Override
        public boolean getDeviceRelatedMessagesEnabled()
        {
            return native_getDeviceRelatedMessagesEnabled(this.nativeRef);
        }
        private native boolean native_getDeviceRelatedMessagesEnabled(long _nativeRef);

        /**
         * The HashMap is returned exactly as the native side builds it; nothing here copies or
         * wraps it before handing it to the caller.
         */
        @Override
        public HashMap<String, String> getWaitingRoomWebViewParams()
        {
            return native_getWaitingRoomWebViewParams(this.nativeRef);
        }
        private native HashMap<String, String> native_getWaitingRoomWebViewParams(long _nativeRef);

        @Override
        public boolean useTytoABR()
        {
            return native_useTytoABR(this.nativeRef);
        }
        private native boolean native_useTytoABR(long _nativeRef);

        @Override
        public String getDefLogzIoUrl()
        {
            return native_getDefLogzIoUrl(this.nativeRef);
        }
        private native String native_getDefLogzIoUrl(long _nativeRef);

        @Override
        public boolean offlineExamsAreForOnlineOnly()
        {
            return native_offlineExamsAreForOnlineOnly(this.nativeRef);
        }
        private native boolean native_offlineExamsAreForOnlineOnly(long _nativeRef);

        @Override
        public String getPasswordPolicyDescription()
        {
            return native_getPasswordPolicyDescription(this.nativeRef);
        }
        private native String native_getPasswordPolicyDescription(long _nativeRef);

        @Override
        public String getPasswordValidationExpression()
        {
            return native_getPasswordValidationExpression(this.nativeRef);
        }
        private native String native_getPasswordValidationExpression(long _nativeRef);

        /**
         * This flag is fetched by its own native call, apart from the expression returned by
         * getPasswordValidationExpression; the proxy does not combine the two.
         */
        @Override
        public boolean getPasswordUseDefaultPasswordValidationExpression()
        {
            return native_getPasswordUseDefaultPasswordValidationExpression(this.nativeRef);
        }
        private native boolean native_getPasswordUseDefaultPasswordValidationExpression(long _nativeRef);

        /**
         * Frees the native object for the given handle. In this class only destroy calls it, and
         * only behind the flag.
         */
        private native void nativeDestroy(long nativeRef);
    }

    /**
     * Public contract. CppProxy above implements each of these abstract methods by relaying the
     * call to native code.
     */
    public abstract void reloadSettings(ResultListener<Boolean, NativeError> result);

    public abstract String getServerAddress(boolean earlyDetection);

    public abstract ArrayList<ServerAddressInfo> getServerList();

    public abstract void selectServer(String address);

    public abstract WebRTCSettings getWebRTCSettings();

    public abstract String getWebRtcSelfTestUrl();

    public abstract String getTermsAndConditionsUrl();

    public abstract OrganizationAndLanguages getOrganizationAndLanguages();

    public abstract void setApplicationVersion(String version);

    public abstract void setLanguageCode(String language);

    public abstract VP8Params getVP8Params();

    public abstract SupportData getSupportData();

    public abstract boolean canUsePatientSearch();

    public abstract boolean enableStore();

    public abstract boolean enableStoreAndForward();

    public abstract boolean useMetricSystem();

    public abstract boolean isEnableUserAcademy();

    public abstract boolean isEnableShareVisitViaMobile();

    public abstract String getVideoTutorialUrl(String language);

    public abstract boolean isEnableOnlineAfterOffline();

    public abstract boolean isEnablePasswordAutoFill();

    public abstract boolean isAmWell();

    public abstract boolean isDeepLinkFlow();

    public abstract String getServerResource(String path);

    public abstract void reloadOrganizationFlavorSettings();

    public abstract void loadEnvironmentTextOverrides();

    public abstract String getDateFormat();

    public abstract String getDateTimeFormat();

    public abstract String getTimeFormat();

    public abstract void languageWasChangedTo(LanguageEntry language);

    public abstract ArrayList<String> getAmwellSupportedPractices();

    public abstract boolean skipGuidedFlow();

    public abstract String getDeviceOwnership();

    /**
     * The result comes back through cb rather than as a return value, so callers must handle both
     * the Integer and the NativeError side there.
     */
    public abstract void setDeviceOwnership(String ownership, ResultListener<Integer, NativeError> cb);

    public abstract boolean getDeviceRelatedMessagesEnabled();

    public abstract HashMap<String, String> getWaitingRoomWebViewParams();

    public abstract boolean useTytoABR();

    public abstract String getDefLogzIoUrl();

    public abstract boolean offlineExamsAreForOnlineOnly();

    public abstract String getPasswordPolicyDescription();

    public abstract String getPasswordValidationExpression();

    public abstract boolean getPasswordUseDefaultPasswordValidationExpression();
}
