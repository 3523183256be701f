package com.taldavo.sdk;

import android.net.Uri;
import android.os.Bundle;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.Language;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.billing.CreditCardType;
import com.taldavo.sdk.entity.consumer.PlatformType;
import com.taldavo.sdk.entity.consumer.ReminderOption;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.exception.AWSDKInitializationException;
import com.taldavo.sdk.exception.UnsupportedLocaleException;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.taldavo.sdk.manager.ConsumerAppointmentManager;
import com.taldavo.sdk.manager.ConsumerManager;
import com.taldavo.sdk.manager.ConsumerPaymentManager;
import com.taldavo.sdk.manager.ConsumerPharmacyManager;
import com.taldavo.sdk.manager.ConsumerSubscriptionManager;
import com.taldavo.sdk.manager.PracticeProvidersManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SecureMessageManager;
import com.taldavo.sdk.manager.VisitManager;
import com.taldavo.sdk.util.CreditCardUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Interface for entry points to the SDK.
 */
public interface AWSDK {

    /**
     * Return true if the SDK's initialize method has already been called.
     *
     * @return true if the SDK is already initialized.
     */
    boolean isInitialized();

    /**
     * Call prior to all attempts to use the SDK to establish all key configuration and settings.  A callback should be
     * provided to notify when the method completes and the SDK is ready for use, or if it fails, why.
     *
     * @param initParams Parameters to use to initialize the SDK.
     * @param callback   The callback to notify when initialization completes.
     */
    void initialize(Map<Integer, Object> initParams, SDKCallback<Void, SDKError> callback)
        throws AWSDKInitializationException;

    /**
     * Obtain information about the platform we're initialized with.
     *
     * @param callback The callback to be notified when it returns.
     */
    void fetchPlatformTypes(SDKCallback<List<PlatformType>, SDKError> callback);

    /**
     * @return The currently known list of PlatformTypes associated with the platform we're initialized with.
     */
    List<PlatformType> getPlatformTypes();

    /**
     * Return the SDK defined list of required permissions.  A number of SDK features require permissions to be
     * granted by the host application before they can be used.
     *
     * @return A String array of required permissions.
     */
    String[] getRequiredPermissions();

    /**
     * Retrieve a list of valid States for a particular Country.
     *
     * @param country country to be queried.
     * @return A list of states for the provided country.
     */
    List<State> getStates(Country country);

    /**
     * Retrieve a single State by its shortCode.
     *
     * @param code state code to search for.
     * @return the matching state.
     */
    State getStateByCode(String code);

    /**
     * Retrieve a list of supported Languages.
     *
     * @return A List of supported languages.
     */
    List<Language> getLanguages();

    /**
     * Retrieve a list of supported Locales.
     *
     * @return A List of supported Locales
     */
    List<Locale> getSupportedLocales();

    /**
     * Retrieve a list of supported countries.
     *
     * @return A List of supported Countries
     */
    List<Country> getSupportedCountries();

    /**
     * Retrieve a list of supported credit card types.
     *
     * @return A list of supported {@link CreditCardType}
     */
    List<CreditCardType> getCreditCardTypes();

    /**
     * Retrieve a list of possible reminder options.
     *
     * @return A list of possible {@link ReminderOption}s
     */
    List<ReminderOption> getReminderOptions();

    /**
     * Clears the device-provided authentication token.
     */
    void clearAuthentication();

    /**
     * Removes both the user and device Authentication tokens, which infers full log-out from the SDK.
     */
    void clearAllAuthentication();

    /**
     * Authenticate a user with the platform.
     *
     * @param username    username to authenticate
     * @param password    password to authenticate
     * @param authHandler the callback to notify when logging in
     */
    void authenticate(String username, String password,
                      SDKCallback<Authentication, SDKError> authHandler);

    /**
     * Authenticate a user with the platform using an Organization ID.
     *
     * @param username       username to authenticate
     * @param password       password to authenticate
     * @param orgAccountCode Organization identifier to authenticate against.
     * @param authHandler    the callback to notify when logging in
     */
    void authenticate(String username, String password, String orgAccountCode,
                      SDKCallback<Authentication, SDKError> authHandler);

    /**
     * Performs a device-level authentication with the host platform, independent of any authenticated user.
     *
     * @param deviceId    a unique device Id
     * @param authHandler the callback to notify when logging in
     */
    void authenticateMutual(String deviceId, SDKCallback<Authentication, SDKError> authHandler);

    /**
     * Retrieve a new {@link Address} object
     *
     * @return a new storable Address
     */
    Address getNewAddress();

    /**
     * Retrieve a new {@link UploadAttachment}
     *
     * @return a new {@link UploadAttachment}
     */
    UploadAttachment getNewUploadAttachment();

    /**
     * For a new Address, validate required fields have values entered.
     *
     * @param address  The address entity to validate.
     * @param messages A map of localized error messages where the key is the view id of the erroring field.
     */
    void validateAddress(Address address, Map<String, String> messages);

    /**
     * Retrieve the runtime instance of the SDK config values.
     *
     * @return the {@link SystemConfiguration}
     */
    SystemConfiguration getConfiguration();

    /**
     * Update the SDK with the launch parameters provided. These launch parameters will override the params provided
     * in initialize.
     *
     * @param intentData data to parse for intent params.
     */
    void updateLaunchParams(Uri intentData);

    /**
     * Launch Params can be provided at initialize or updated at any time via updateLaunchParams.
     *
     * @return the SDKLaunchParams.
     */
    SDKLaunchParams getLaunchParams();

    /**
     * The SDK supports a high contrast mode for low vision users.
     *
     * @return true if high contrast mode is enabled.
     */
    boolean isEnableHighContrastMode();

    /**
     * Adjusts high contrast mode to the provided value.
     *
     * @param enableHighContrastMode enable high contrast UI.
     */
    void setEnableHighContrastMode(boolean enableHighContrastMode);

    /**
     * Obtain the currently set preferred locale.
     *
     * @return the preferred locale.
     */
    Locale getPreferredLocale();

    /**
     * Sets the preferred locale. This has the details about preferred language, country, etc.
     *
     * @param preferredLocale the preferred Locale.
     * @param callback        the callback to be notified when it returns.
     * @throws UnsupportedLocaleException if the provided locale is not supported
     */
    void setPreferredLocale(Locale preferredLocale, SDKCallback<Void, SDKError> callback)
        throws UnsupportedLocaleException;

    /**
     * Provide a custom logger to receive SDK logging output.
     *
     * @param logger the logger to use.
     */
    void setCustomLogger(AWSDKLogger logger);

    /**
     * Fetch the default AWSDKLogger used in this SDK framework.
     *
     * @return The default logger used by the SDK.
     */
    AWSDKLogger getDefaultLogger();

    /**
     * Retrieve the instance of the ConsumerManager.
     *
     * @return a {@link ConsumerManager} object.
     */
    ConsumerManager getConsumerManager();

    /**
     * Retrieve the instance of the ConsumerAppointmentManager.
     *
     * @return a {@link ConsumerAppointmentManager} object.
     */
    ConsumerAppointmentManager getConsumerAppointmentManager();

    /**
     * Retrieve the instance of the ConsumerPaymentManager.
     *
     * @return a {@link ConsumerPaymentManager} object.
     */
    ConsumerPaymentManager getConsumerPaymentManager();

    /**
     * Retrieve an instance of the ConsumerPharmacyManager.
     *
     * @return a {@link ConsumerPharmacyManager} object.
     */
    ConsumerPharmacyManager getConsumerPharmacyManager();

    /**
     * Retrieve an instance of the PracticeProvidersManager.
     *
     * @return a {@link PracticeProvidersManager} object.
     */
    PracticeProvidersManager getPracticeProvidersManager();

    /**
     * Retrieve an instance of the SecureMessageManager.
     *
     * @return a {@link SecureMessageManager} object.
     */
    SecureMessageManager getSecureMessageManager();

    /**
     * Retrieve an instance of the ConsumerSubscriptionManager.
     *
     * @return a {@link ConsumerSubscriptionManager} object.
     */
    ConsumerSubscriptionManager getConsumerSubscriptionManager();

    /**
     * Retrieves an instance of the VisitManager.
     *
     * @return a {@link VisitManager} object.
     */
    VisitManager getVisitManager();

    /**
     * Fetch the content for a given text type
     *
     * @param legalText The type of legal text to fetch.
     * @param callback  Will provide the legal text content as a String.
     */
    void getLegalText(LegalText legalText, SDKCallback<String, SDKError> callback);

    /**
     * Retrieves the CreditCardUtil that provides helper methods to work with Credit cards.
     *
     * @return a {@link CreditCardUtil} object.
     */
    CreditCardUtil getCreditCardUtil();

    /**
     * Saves the current state of the SDK to the provided bundle.
     *
     * @param savedInstanceState an Android Bundle object on which to bind data from the SDK
     */
    void saveInstanceState(Bundle savedInstanceState);

    /**
     * Binds any stored data onto the SDK if found in the provided Bundle.
     *
     * @param savedInstanceState an Android Bundle object from which to get data for the SDK
     */
    void restoreInstanceState(Bundle savedInstanceState);

    /**
     * The parameters that are valid for initialization.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface InitParam {
        /**
         * {@link String}
         */
        int BaseServiceUrl = 0; // NOSONAR
        /**
         * {@link String}
         */
        int ApiKey = 1; // NOSONAR
        /**
         * {@link Uri} or {@link SDKLaunchParams}
         */
        int LaunchIntentData = 2; // NOSONAR
        /**
         * {@link String}
         */
        int CallerId = 3; // NOSONAR
    }
}
