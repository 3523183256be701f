package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.Language;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.legal.LegalText;

import java.util.List;

/**
 * Representation of a provider with an expanded set of properties
 */
public interface Provider extends ProviderInfo {

    /**
     * Gets a brief description of the graduate school attended
     * @return School name
     */
    String getSchoolName();

    /**
     * @return The year that the provider finished school
     */
    SDKLocalDate getGraduatingYear();

    /**
     * Gets a brief description of the provider's internship
     * @return Internship description
     */
    String getInternship();

    /**
     * Gets a brief description of the provider's residency
     * @return Residency description
     */
    String getResidency();

    /**
     * Gets a brief description of the provider's fellowships
     * @return Fellowship description
     */
    String getFellowships();

    /**
     * Gets the list of board certificates held by the provider
     * @return List of Board Certificate labels
     */
    List<String> getBoardCertificates();

    /**
     * Gets the duration of this provider's appointments
     * @return Duration
     */
    int getAppointmentDuration();

    /**
     * @return Total number of provider ratings
     */
    int getTotalRatings();

    /**
     * Primitive int, so it cannot be null and absence cannot be signalled that way. It is declared
     * separately from getGraduatingYear(), and nothing here derives one from the other.
     */
    int getYearsExperience();

    /**
     * Gets the list of languages the provider is able to communicate in.
     * @return List of {@link Language} objects
     * @see Language
     */
    List<Language> getSpokenLanguages();

    /**
     * @return true if the provider is a primary care provider
     * @see #isNTN()
     */
    boolean isPCP();

    /**
     * @return true if the provider is an NTN provider
     * @see #isPCP()
     */
    boolean isNTN();

    /**
     * Returns the deferred billing text for this provider
     * @return deferred billing text
     */
    String getDeferredBillingText();

    /**
     * @return a list of state abbreviations (e.g. MD, MA, NH) that the provider is licensed in.
     */
    List<String> getStatesLicensedIn();

    /**
     * @return the text greeting of this provider
     */
    String getTextGreeting();

    /**
     * Whether deferred billing is enabled for visits to this provider.
     * @return true if deferred billing is enabled
     */
    boolean isDeferredBillingEnabled();

    /**
     * Gets the legal text to display to a consumer in advance of a visit with this provider
     *
     * @return legal text
     */
    LegalText getLegalText();
}
