// Stand-in for the native core's SettingsController (see NativeApiStub): neutral answers, no logic.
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

/**
 * Uses its EmptyApi only in reloadSettings. Every other member returns a fixed value, and every
 * Boolean query returns false.
 */
class SettingsControllerStub internal constructor(private val api: EmptyApi) : SettingsController() {
    /**
     * Returns a new empty map on every call, so a caller can fill it without affecting later
     * calls.
     */
    override fun getWaitingRoomWebViewParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun useMetricSystem(): Boolean {
        return false
    }

    /**
     * In this pattern, HH is the hour on a 24-hour clock and mm is the minute.
     */
    override fun getTimeFormat(): String {
        return "HH:mm"
    }

    override fun getDateFormat(): String {
        return "dd/MM/yyyy"
    }

    /**
     * Equals getDateFormat() and getTimeFormat() joined by one space. Changing either of those
     * does not change this one, so the three can drift apart.
     */
    override fun getDateTimeFormat(): String {
        return "dd/MM/yyyy HH:mm"
    }

    override fun isEnableOnlineAfterOffline(): Boolean {
        return false
    }

    override fun offlineExamsAreForOnlineOnly(): Boolean {
        return false
    }

    override fun enableStoreAndForward(): Boolean {
        return false
    }

    override fun isDeepLinkFlow(): Boolean {
        return false
    }

    /**
     * The entry may be null and is ignored, so no other answer in this class changes after a
     * language switch.
     */
    override fun languageWasChangedTo(languageEntry: LanguageEntry?) {
    }

    override fun reloadOrganizationFlavorSettings() {
    }

    /**
     * The only method here that passes its callback on: it gives it to api.answer with true, and a
     * null callback is passed on too.
     */
    override fun reloadSettings(callback: ResultListener<Boolean?, NativeError?>?) {
        api.answer(callback, true)
    }

    override fun useTytoABR(): Boolean {
        return false
    }

    /**
     * hostOnly is ignored, so both forms of the address are the same string.
     */
    override fun getServerAddress(hostOnly: Boolean): String {
        return ""
    }

    override fun getServerList(): ArrayList<ServerAddressInfo> {
        return ArrayList()
    }

    /**
     * Has no effect, so getServerList stays empty and getServerAddress gives the same answer after
     * any selection.
     */
    override fun selectServer(name: String?) {
    }

    /**
     * Like the other object-typed getters here, the value comes from neutral(), not from any state
     * of this class.
     */
    override fun getWebRTCSettings(): WebRTCSettings {
        return neutral()
    }

    override fun getWebRtcSelfTestUrl(): String {
        return ""
    }

    override fun getTermsAndConditionsUrl(): String {
        return ""
    }

    override fun getOrganizationAndLanguages(): OrganizationAndLanguages {
        return neutral()
    }

    /**
     * No text overrides are loaded.
     */
    override fun loadEnvironmentTextOverrides() {
    }

    /**
     * The version is dropped, and nothing in this class reads it.
     */
    override fun setApplicationVersion(version: String?) {
    }

    override fun getVP8Params(): VP8Params {
        return neutral()
    }

    override fun getSupportData(): SupportData {
        return neutral()
    }

    override fun canUsePatientSearch(): Boolean {
        return false
    }

    override fun isEnableUserAcademy(): Boolean {
        return false
    }

    override fun getVideoTutorialUrl(name: String?): String {
        return ""
    }

    /**
     * Does nothing. The code is not kept.
     */
    override fun setLanguageCode(languageCode: String?) {
    }

    override fun isEnablePasswordAutoFill(): Boolean {
        return false
    }

    /**
     * code is declared non-null, unlike the other String parameters here, so Kotlin callers cannot
     * pass null. Its value is ignored.
     */
    override fun getServerResource(code: String): String {
        return ""
    }

    override fun getAmwellSupportedPractices(): ArrayList<String> {
        return ArrayList()
    }

    override fun isEnableShareVisitViaMobile(): Boolean {
        return false
    }

    override fun isAmWell(): Boolean {
        return false
    }

    override fun enableStore(): Boolean {
        return false
    }

    override fun getDeviceOwnership(): String {
        return ""
    }

    override fun getDeviceRelatedMessagesEnabled(): Boolean {
        return false
    }

    override fun skipGuidedFlow(): Boolean {
        return false
    }

    override fun setDeviceOwnership(deviceOwnership: String?, callback: ResultListener<Int?, NativeError?>?) {
    }

    override fun getPasswordPolicyDescription(): String {
        return ""
    }

    override fun getPasswordValidationExpression(): String {
        return ""
    }

    override fun getPasswordUseDefaultPasswordValidationExpression(): Boolean {
        return false
    }

    override fun getDefLogzIoUrl(): String {
        return ""
    }
}
