package com.torbevik.di.module

import android.net.Uri
import android.os.Bundle
import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.Language
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.SDKLaunchParams
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.SystemConfiguration
import com.taldavo.sdk.entity.UploadAttachment
import com.taldavo.sdk.entity.billing.CreditCardType
import com.taldavo.sdk.entity.consumer.PlatformType
import com.taldavo.sdk.entity.consumer.ReminderOption
import com.taldavo.sdk.entity.legal.LegalText
import com.taldavo.sdk.logging.AWSDKLogger
import com.taldavo.sdk.manager.ConsumerAppointmentManager
import com.taldavo.sdk.manager.ConsumerManager
import com.taldavo.sdk.manager.ConsumerPaymentManager
import com.taldavo.sdk.manager.ConsumerPharmacyManager
import com.taldavo.sdk.manager.ConsumerSubscriptionManager
import com.taldavo.sdk.manager.PracticeProvidersManager
import com.taldavo.sdk.manager.SDKCallback
import com.taldavo.sdk.manager.SecureMessageManager
import com.taldavo.sdk.manager.VisitManager
import com.taldavo.sdk.util.CreditCardUtil
import java.util.Locale

/**
 * Placeholder SDK: reports itself as not initialized, every other call throws.
 */
class EmptyAWSDK : AWSDK {

    /**
     * Lookup getters such as this one never return a value, not even an empty list, because the
     * throw happens before any result exists.
     */
    override fun getLanguages(): MutableList<Language> {
        TODO("not implemented")
    }

    override fun setEnableHighContrastMode(enable: Boolean) {
        TODO("not implemented")
    }

    override fun isEnableHighContrastMode(): Boolean {
        TODO("not implemented")
    }

    override fun getSupportedLocales(): MutableList<Locale> {
        TODO("not implemented")
    }

    /**
     * There is nothing to clear here, yet the call still throws rather than doing nothing, so
     * logout paths that call it will fail.
     */
    override fun clearAuthentication() {
        TODO("not implemented")
    }

    override fun getStateByCode(stateCode: String): State {
        TODO("not implemented")
    }

    override fun getNewUploadAttachment(): UploadAttachment {
        TODO("not implemented")
    }

    override fun validateAddress(address: Address, options: MutableMap<String, String>) {
        TODO("not implemented")
    }

    override fun getNewAddress(): Address {
        TODO("not implemented")
    }

    override fun getConfiguration(): SystemConfiguration {
        TODO("not implemented")
    }

    override fun getPreferredLocale(): Locale {
        TODO("not implemented")
    }

    override fun getCreditCardTypes(): MutableList<CreditCardType> {
        TODO("not implemented")
    }

    override fun getDefaultLogger(): AWSDKLogger {
        TODO("not implemented")
    }

    override fun getPracticeProvidersManager(): PracticeProvidersManager {
        TODO("not implemented")
    }

    override fun getVisitManager(): VisitManager {
        TODO("not implemented")
    }

    override fun updateLaunchParams(launchParams: Uri) {
        TODO("not implemented")
    }

    override fun clearAllAuthentication() {
        TODO("not implemented")
    }

    /**
     * For callback-based methods the throw comes from the call itself, so the SDKCallback is never
     * invoked with either a result or an SDKError, and error handling placed in the callback does
     * not run.
     */
    override fun getLegalText(
        legalText: LegalText,
        callback: SDKCallback<String, SDKError>
    ) {
        TODO("not implemented")
    }

    override fun getRequiredPermissions(): Array<String> {
        TODO("not implemented")
    }

    override fun getSecureMessageManager(): SecureMessageManager {
        TODO("not implemented")
    }

    override fun getConsumerManager(): ConsumerManager {
        TODO("not implemented")
    }

    /**
     * Both authenticate overloads, including the one with a nullable organization, throw before
     * the username or password is read, so no login attempt is made.
     */
    override fun authenticate(
        username: String,
        password: String,
        callback: SDKCallback<Authentication, SDKError>
    ) {
        TODO("not implemented")
    }

    override fun authenticate(
        username: String,
        password: String,
        organization: String?,
        callback: SDKCallback<Authentication, SDKError>
    ) {
        TODO("not implemented")
    }

    /**
     * Lifecycle hooks throw as well, so forwarding saved state here, or restoring it below, ends
     * that call with an error.
     */
    override fun saveInstanceState(bundle: Bundle?) {
        TODO("not implemented")
    }

    override fun getReminderOptions(): MutableList<ReminderOption> {
        TODO("not implemented")
    }

    /**
     * A null callback makes no difference, because the method throws before the callback argument
     * is looked at.
     */
    override fun setPreferredLocale(locale: Locale, callback: SDKCallback<Void, SDKError>?) {
        TODO("not implemented")
    }

    override fun getCreditCardUtil(): CreditCardUtil {
        TODO("not implemented")
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }

    override fun getConsumerPharmacyManager(): ConsumerPharmacyManager {
        TODO("not implemented")
    }

    override fun getStates(country: Country): MutableList<State> {
        TODO("not implemented")
    }

    override fun getConsumerAppointmentManager(): ConsumerAppointmentManager {
        TODO("not implemented")
    }

    override fun getPlatformTypes(): MutableList<PlatformType> {
        TODO("not implemented")
    }

    override fun fetchPlatformTypes(callback: SDKCallback<MutableList<PlatformType>, SDKError>) {
        TODO("not implemented")
    }

    override fun getLaunchParams(): SDKLaunchParams {
        TODO("not implemented")
    }

    /**
     * Behaves like the password overloads: authKey is never examined and no callback fires.
     */
    override fun authenticateMutual(authKey: String, callback: SDKCallback<Authentication, SDKError>) {
        TODO("not implemented")
    }

    override fun getConsumerPaymentManager(): ConsumerPaymentManager {
        TODO("not implemented")
    }

    override fun getConsumerSubscriptionManager(): ConsumerSubscriptionManager {
        TODO("not implemented")
    }

    override fun getSupportedCountries(): MutableList<Country> {
        TODO("not implemented")
    }

    override fun setCustomLogger(customLogger: AWSDKLogger) {
        TODO("not implemented")
    }

    /**
     * Because initialize also throws, this object can never reach an initialized state, and
     * isInitialized stays false for its whole life.
     */
    override fun initialize(
        config: MutableMap<Int, Any?>,
        callback: SDKCallback<Void, SDKError>
    ) {
        TODO("not implemented")
    }

    /**
     * This is a constant false with no field behind it, so the answer does not change after any
     * other call, including a failed initialize.
     */
    override fun isInitialized(): Boolean {
        return false
    }
}
