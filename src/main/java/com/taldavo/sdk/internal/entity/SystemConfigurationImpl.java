/*
 * Carries the server's system settings as parsed by Gson, each field filled from the JSON key in
 * its @SerializedName, which often differs from the field name. The getters return the stored
 * values unchanged, so lists and sets come back as held and are null when their key is missing,
 * while absent booleans and ints stay false and 0. The thirteen password fields have no getters of
 * their own; getPasswordRules gathers them into a fresh PasswordRulesImpl. The modalities set is
 * exposed through its interface type by a raw cast.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.enrollment.PasswordRules;
import com.taldavo.sdk.internal.entity.enrollment.PasswordRulesImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link SystemConfiguration} for GSON serialization
 */
public class SystemConfigurationImpl extends AbsSDKEntity implements SystemConfiguration {

    @Expose
    @SerializedName("formattedCustomerSupportPhone")
    private String formattedCustomerSupportPhone;

    /**
     * Declared with the concrete VisitModalityImpl element type so Gson can build the elements;
     * getAvailableModalities widens it.
     */
    @Expose
    @SerializedName("availableModalities")
    private Set<VisitModalityImpl> availableModalities;

    /**
     * Filled from memberAddressRequired; the JSON says member where this class says consumer, as
     * for the middle-initial and health-insurance flags below.
     */
    @Expose
    @SerializedName("memberAddressRequired")
    private boolean consumerAddressRequired;

    /**
     * Kept as the raw string from the JSON; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("consumerMiddleNameHandling")
    private String consumerMiddleNameHandling;

    @Expose
    @SerializedName("cancelAppointmentEnabled")
    private boolean cancelAppointmentEnabled;

    /**
     * Limit in kilobytes as an int, 0 when the key is absent; no conversion to bytes is done here.
     */
    @Expose
    @SerializedName("secureMessageAttachmentMaxSizeKB")
    private int secureMessageAttachmentMaxSizeKB;

    /**
     * Read from scheduledEngagementMarginMs; as an int it holds at most 2147483647 ms, about 24.8
     * days.
     */
    @Expose
    @SerializedName("scheduledEngagementMarginMs")
    private int scheduledVisitMarginMs;

    /**
     * The JSON key keeps the is prefix, isMultiCountry, while the field drops it.
     */
    @Expose
    @SerializedName("isMultiCountry")
    private boolean multiCountry;

    @Expose
    @SerializedName("memberMiddleInitialCollected")
    private boolean consumerMiddleInitialCollected;

    @Expose
    @SerializedName("memberHealthInsuranceCollected")
    private boolean consumerHealthInsuranceCollected;

    /**
     * This and the password fields that follow have no getters of their own; getPasswordRules
     * passes them on together.
     */
    @Expose
    @SerializedName("minimumNumberOfSpecialCharactersInPassword")
    private int minimumNumberOfSpecialCharactersInPassword;

    @Expose
    @SerializedName("maxPasswordLength")
    private int maxPasswordLength;

    @Expose
    @SerializedName("minPasswordLength")
    private int minPasswordLength;

    @Expose
    @SerializedName("passwordMustContainLetters")
    private boolean passwordMustContainLetters;

    @Expose
    @SerializedName("passwordMustContainNumbers")
    private boolean passwordMustContainNumbers;

    /**
     * Kept as received; nothing here checks it against passwordRegularExpression or the minimum
     * special-character count.
     */
    @Expose
    @SerializedName("specialCharacterSetAllowedInPassword")
    private String specialCharacterSetAllowedInPassword;

    @Expose
    @SerializedName("passwordRegularExpression")
    private String passwordRegularExpression;

    @Expose
    @SerializedName("passwordContainsInvalidCharactersMessage")
    private String passwordContainsInvalidCharactersMessage;

    @Expose
    @SerializedName("passwordRequiresLettersMessage")
    private String passwordRequiresLettersMessage;

    @Expose
    @SerializedName("passwordRequiresNumbersMessage")
    private String passwordRequiresNumbersMessage;

    @Expose
    @SerializedName("passwordRequiresSpecialCharactersMessage")
    private String passwordRequiresSpecialCharactersMessage;

    @Expose
    @SerializedName("passwordTooLongMessage")
    private String passwordTooLongMessage;

    @Expose
    @SerializedName("passwordTooShortMessage")
    private String passwordTooShortMessage;

    @Expose
    @SerializedName("dependentLinkingEnabled")
    private boolean dependentLinkingEnabled;

    @Expose
    @SerializedName("serviceKeyCollected")
    private boolean serviceKeyCollected;

    @Expose
    @SerializedName("electronicFaxEnabled")
    private boolean electronicFaxEnabled;

    /**
     * Read from speedPassActive but returned by isSpeedPassEnabled.
     */
    @Expose
    @SerializedName("speedPassActive")
    private boolean speedPassEnabled;

    @Expose
    @SerializedName("endVisitRatingsOptional")
    private boolean endVisitRatingsOptional;

    @Expose
    @SerializedName("otherTopicEnabled")
    private boolean otherTopicEnabled;

    @Expose
    @SerializedName("multipleVideoParticipantsEnabled")
    private boolean multipleVideoParticipantsEnabled;

    /**
     * Read independently of multipleVideoParticipantsEnabled; no check here ties the count to that
     * flag.
     */
    @Expose
    @SerializedName("maxVideoInvites")
    private int maxVideoInvites;

    @Expose
    @SerializedName("optionalCancelAppointmentText")
    private String optionalCancelAppointmentText;

    @Expose
    @SerializedName("appointmentReadinessEnabled")
    private boolean appointmentReadinessEnabled;

    @Expose
    @SerializedName("showProviderRating")
    private boolean showProviderRating;

    @Expose
    @SerializedName("showOptionToSendVisitSummary")
    private boolean showOptionToSendVisitSummary;

    @Expose
    @SerializedName("mimeTypeWhitelist")
    private List<String> mimeTypeAllowedList;

    /**
     * Filled from extensionBlacklist; entries are kept exactly as the server sends them.
     */
    @Expose
    @SerializedName("extensionBlacklist")
    private List<String> attachmentExtensionRejectList;

    @Expose
    @SerializedName("protectedFieldNames")
    private List<String> protectedFieldNames;

    /**
     * Locale tags stay plain strings from the supportedLocales key; no Locale objects are built
     * here.
     */
    @Expose
    @SerializedName("supportedLocales")
    private List<String> supportedLocalesAsString;

    /**
     * The JSON key is singular, turnServerConfiguration, though it holds a list of entries.
     */
    @Expose
    @SerializedName("turnServerConfiguration")
    private List<TurnServerConfiguration> turnServerConfigurations;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Named after its JSON key without an is prefix, as are showProviderRating and
     * showOptionToSendVisitSummary.
     */
    @Override
    public boolean endVisitRatingsOptional() {
        return endVisitRatingsOptional;
    }

    @Override
    public List<String> getAttachmentExtensionRejectList() {
        // Returned as stored rather than copied, so a caller changing this list changes what later
        // calls see.
        return attachmentExtensionRejectList;
    }

    @Override
    public Set<VisitModality> getAvailableModalities() {
        // Java generics are invariant, so Set<VisitModalityImpl> cannot be returned as
        // Set<VisitModality> directly; the raw cast returns the same set without copying, or null
        // if the key was absent.
        return (Set) availableModalities;
    }

    @Override
    public String getConsumerMiddleNameHandling() {
        return consumerMiddleNameHandling;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getFormattedCustomerSupportPhoneNumber() {
        return formattedCustomerSupportPhone;
    }

    @Override
    public int getMaxVideoInvites() {
        return maxVideoInvites;
    }

    @Override
    public List<String> getMimeTypeAllowedList() {
        return mimeTypeAllowedList;
    }

    @Override
    public String getOptionalCancelAppointmentText() {
        return optionalCancelAppointmentText;
    }

    /**
     * Builds a new PasswordRulesImpl on each call from thirteen fields passed by position;
     * maxPasswordLength comes before minPasswordLength, and since both are ints a swapped order
     * would still compile.
     */
    @Override
    public PasswordRules getPasswordRules() {
        return new PasswordRulesImpl(maxPasswordLength, minPasswordLength,
            minimumNumberOfSpecialCharactersInPassword, passwordMustContainLetters,
            passwordMustContainNumbers, specialCharacterSetAllowedInPassword, passwordRegularExpression,
            passwordContainsInvalidCharactersMessage, passwordRequiresLettersMessage, passwordRequiresNumbersMessage,
            passwordRequiresSpecialCharactersMessage, passwordTooLongMessage, passwordTooShortMessage);
    }

    /**
     * Get the scheduled visit margin in milliseconds.
     *
     * @return the scheduled visit margin
     */
    @Override
    public int getScheduledVisitMarginMs() {
        // Returns the value read from scheduledEngagementMarginMs unchanged, or 0 when that key is
        // absent.
        return scheduledVisitMarginMs;
    }

    @Override
    public int getSecureMessageAttachmentMaxSizeKB() {
        return secureMessageAttachmentMaxSizeKB;
    }

    @Override
    public List<String> getSupportedLocalesAsString() {
        return supportedLocalesAsString;
    }

    @Override
    public boolean isAppointmentReadinessEnabled() {
        return appointmentReadinessEnabled;
    }

    @Override
    public boolean isCancelAppointmentEnabled() {
        return cancelAppointmentEnabled;
    }

    @Override
    public boolean isConsumerAddressRequired() {
        return consumerAddressRequired;
    }

    @Override
    public boolean isConsumerHealthInsuranceCollected() {
        return consumerHealthInsuranceCollected;
    }

    @Override
    public boolean isConsumerMiddleInitialCollected() {
        return consumerMiddleInitialCollected;
    }

    @Override
    public boolean isDependentLinkingEnabled() {
        return dependentLinkingEnabled;
    }

    @Override
    public boolean isElectronicFaxEnabled() {
        return electronicFaxEnabled;
    }

    @Override
    public boolean isMultiCountry() {
        return multiCountry;
    }

    @Override
    public boolean isMultipleVideoParticipantsEnabled() {
        return multipleVideoParticipantsEnabled;
    }

    @Override
    public boolean isServiceKeyCollected() {
        return serviceKeyCollected;
    }

    @Override
    public boolean isSpeedPassEnabled() {
        return speedPassEnabled;
    }

    @Override
    public boolean otherTopicEnabled() {
        return otherTopicEnabled;
    }

    @Override
    public boolean showOptionToSendVisitSummary() {
        return showOptionToSendVisitSummary;
    }

    @Override
    public boolean showProviderRating() {
        return showProviderRating;
    }

    /**
     * Get the {@link TurnServerConfiguration} values for connecting to the TURN server.
     *
     * @return the turn server configurations
     */
    public List<TurnServerConfiguration> getTurnServerConfigurations() {
        return turnServerConfigurations;
    }

    /**
     * Returns the list from the protectedFieldNames key as stored, or null when that key is
     * missing.
     */
    public List<String> getProtectedFieldNames() {
        return protectedFieldNames;
    }

    public static final AbsParcelableEntity.EntityCreator<SystemConfigurationImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            SystemConfigurationImpl.class);
}
