package com.taldavo.sdk.entity;

import com.taldavo.sdk.entity.enrollment.PasswordRules;

import java.util.List;
import java.util.Set;

/**
 * This interface is used to define system configuration specific variables that determine the behavior of the platform.
 */
public interface SystemConfiguration extends SDKEntity {

    /**
     * Is consumer MI collected
     *
     * @return The flag (true if CM Mi is collected; false otherwise)
     */
    boolean isConsumerMiddleInitialCollected();

    /**
     * Is address required
     *
     * @return The flag (true if an address is required; false otherwise)
     */
    boolean isConsumerAddressRequired();

    /**
     * Is consumer health insurance collected
     *
     * @return The flag (true if collected; false otherwise)
     */
    boolean isConsumerHealthInsuranceCollected();

    /**
     * Is service key collected
     *
     * @return The flag (true if collected; false otherwise)
     */
    boolean isServiceKeyCollected();

    /**
     * Gets the optional text for cancelling an appointment.
     *
     * @return The value
     */
    String getOptionalCancelAppointmentText();

    /**
     * Is cancel appointment enabled for the platform
     *
     * @return The flag (true if it is enabled; false otherwise)
     */
    boolean isCancelAppointmentEnabled();

    /**
     * get currency code
     *
     * @return The value
     */
    String getCurrencyCode();

    /**
     * Is environment multi country
     *
     * @return The flag (true if it is multi-country; false otherwise)
     */
    boolean isMultiCountry();

    /**
     * get maximum secure message attachment size
     *
     * @return The value
     */
    int getSecureMessageAttachmentMaxSizeKB();

    /**
     * get value for scheduled visit margin in milliseconds
     *
     * @return The value
     */
    int getScheduledVisitMarginMs();

    /**
     * get consumer middle name handling
     *
     * @return The value
     */
    String getConsumerMiddleNameHandling();

    /**
     * end visit ratings optional
     *
     * @return the value
     */
    boolean endVisitRatingsOptional();

    /**
     * list of mime types allowed for attachment
     *
     * @return The list
     */
    List<String> getMimeTypeAllowedList();

    /**
     * get list of attachment extension reject list
     *
     * @return The list
     */
    List<String> getAttachmentExtensionRejectList();

    /**
     * get list of supported locales as string
     *
     * @return The list
     */
    List<String> getSupportedLocalesAsString();

    /**
     * Is Speedpass enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean isSpeedPassEnabled();

    /**
     * Is appointment readiness enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean isAppointmentReadinessEnabled();

    /**
     * Is dependent linking enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean isDependentLinkingEnabled();

    /**
     * Is electronic fax enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean isElectronicFaxEnabled();

    /**
     * Whether the option to send the visit summary is shown
     *
     * @return The flag (true if shown; false otherwise)
     */
    boolean showOptionToSendVisitSummary();

    /**
     * Gets the password rules specific to the current configuration.
     *
     * @return The rules
     */
    PasswordRules getPasswordRules();

    /**
     * Does consumer app show the provider rating to the consumer
     *
     * @return {@literal true} if provider rating should be shown
     */
    boolean showProviderRating();

    /**
     * Is the "other" topic enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean otherTopicEnabled();

    /**
     * Gets the formatted customer support phone number for the platform
     *
     * @return The number
     */
    String getFormattedCustomerSupportPhoneNumber();

    /**
     * Is multiple video participants enabled
     *
     * @return The flag (true if enabled; false otherwise)
     */
    boolean isMultipleVideoParticipantsEnabled();

    /**
     * Gets maximum video invite
     *
     * @return The number of video invites allowed
     */
    int getMaxVideoInvites();

    /**
     * Gets the visit modalities that are available for the system.
     *
     * @return The set of visit modalities
     */
    Set<VisitModality> getAvailableModalities();
}
