package com.torbevik.di.module

import com.torbevik.generated.LanguageEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.ResultListener
import com.torbevik.generated.ServerAddressInfo
import com.torbevik.generated.SettingsController
import com.torbevik.generated.SupportData
import com.torbevik.generated.VP8Params
import com.torbevik.generated.WebRTCSettings

class SettingsControllerStub internal constructor() : SettingsController() {
    /**
     * Every getter from here on throws instead of returning a default. This includes the Boolean
     * flags, so none of them can be read as false.
     */
    override fun getWaitingRoomWebViewParams(): HashMap<String, String> {
        TODO("not implemented")
    }

    override fun useMetricSystem(): Boolean {
        TODO("not implemented")
    }

    override fun getTimeFormat(): String {
        TODO("not implemented")
    }

    override fun getDateFormat(): String {
        TODO("not implemented")
    }

    override fun getDateTimeFormat(): String {
        TODO("not implemented")
    }

    override fun isEnableOnlineAfterOffline(): Boolean {
        TODO("not implemented")
    }

    override fun offlineExamsAreForOnlineOnly(): Boolean {
        TODO("not implemented")
    }

    override fun enableStoreAndForward(): Boolean {
        TODO("not implemented")
    }

    override fun isDeepLinkFlow(): Boolean {
        TODO("not implemented")
    }

    override fun languageWasChangedTo(languageEntry: LanguageEntry?) {
        TODO("not implemented")
    }

    override fun reloadOrganizationFlavorSettings() {
        TODO("not implemented")
    }

    /**
     * Throws before the callback is touched, so the callback is never invoked, with either a
     * result or a NativeError.
     */
    override fun reloadSettings(callback: ResultListener<Boolean?, NativeError?>?) {
        TODO("not implemented")
    }

    override fun useTytoABR(): Boolean {
        TODO("not implemented")
    }

    /**
     * Throws no matter what hostOnly is set to. Neither form of the address is ever produced.
     */
    override fun getServerAddress(hostOnly: Boolean): String {
        TODO("not implemented")
    }

    override fun getServerList(): ArrayList<ServerAddressInfo> {
        TODO("not implemented")
    }

    override fun selectServer(name: String?) {
        TODO("not implemented")
    }

    override fun getWebRTCSettings(): WebRTCSettings {
        TODO("not implemented")
    }

    override fun getWebRtcSelfTestUrl(): String {
        TODO("not implemented")
    }

    override fun getTermsAndConditionsUrl(): String {
        TODO("not implemented")
    }

    override fun getOrganizationAndLanguages(): OrganizationAndLanguages {
        TODO("not implemented")
    }

    /**
     * One of only three members that return without throwing. Callers can invoke it safely, but no
     * text overrides are loaded.
     */
    override fun loadEnvironmentTextOverrides() {
    }

    /**
     * Does nothing. The version is dropped and no getter here exposes it, so nothing stored can be
     * read back.
     */
    override fun setApplicationVersion(version: String?) {
    }

    override fun getVP8Params(): VP8Params {
        TODO("not implemented")
    }

    override fun getSupportData(): SupportData {
        TODO("not implemented")
    }

    override fun canUsePatientSearch(): Boolean {
        TODO("not implemented")
    }

    override fun isEnableUserAcademy(): Boolean {
        TODO("not implemented")
    }

    override fun getVideoTutorialUrl(name: String?): String {
        TODO("not implemented")
    }

    /**
     * Does nothing. The code is not kept, and languageWasChangedTo still throws, so a language
     * change cannot be completed through this class.
     */
    override fun setLanguageCode(languageCode: String?) {
    }

    override fun isEnablePasswordAutoFill(): Boolean {
        TODO("not implemented")
    }

    override fun getServerResource(code: String): String {
        TODO("not implemented")
    }

    override fun getAmwellSupportedPractices(): ArrayList<String> {
        TODO("not implemented")
    }

    override fun isEnableShareVisitViaMobile(): Boolean {
        TODO("not implemented")
    }

    override fun isAmWell(): Boolean {
        TODO("not implemented")
    }

    override fun enableStore(): Boolean {
        TODO("not implemented")
    }

    override fun getDeviceOwnership(): String {
        TODO("not implemented")
    }

    override fun getDeviceRelatedMessagesEnabled(): Boolean {
        TODO("not implemented")
    }

    override fun skipGuidedFlow(): Boolean {
        TODO("not implemented")
    }

    /**
     * Throws before the callback runs. A caller waiting on the result will never get a value or an
     * error through it.
     */
    override fun setDeviceOwnership(deviceOwnership: String?, callback: ResultListener<Int?, NativeError?>?) {
        TODO("not implemented")
    }

    override fun getPasswordPolicyDescription(): String {
        TODO("not implemented")
    }

    override fun getPasswordValidationExpression(): String {
        TODO("not implemented")
    }

    override fun getPasswordUseDefaultPasswordValidationExpression(): Boolean {
        TODO("not implemented")
    }
}
