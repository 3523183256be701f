package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.ConsumerDetailsOverride;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.practice.PracticeInfo;
import com.taldavo.sdk.exception.FeatureNotEnabledException;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implementations of this interface contain context and workflow parameters needed to
 * initiate a consultation from scheduling (online) or from provider search
 *
 */
public interface VisitContext extends SDKEntity {
    /**
     * Get provider name
     *
     * @return The provider name
     *
     */
    String getProviderName();

    /**
     * Gets the topics selected by the patient for a visit.
     * @return List of topics
     */
    List<Topic> getTopics();

    /**
     * Get the first available start time from the server
     *
     * @return Date    The date from the server
     *
     */
    Date getFirstAvailableSearchStartTime();

    /**
     * Get the first available end time from the server
     *
     * @return Date    The date from the server
     *
     */
    Date getFirstAvailableSearchEndTime();

    /**
     * Gets the contact phone number
     *
     * @return Contact number for this context
     *
     */
    String getCallbackNumber();


    /**
     * Sets the contact phone number
     * @param callbackNumber Contact number value
     */
    void setCallbackNumber(String callbackNumber);

    /**
     *
     * @return The practice information for this context
     */
    PracticeInfo getPractice();

    /**
     * Gets the value indicating if this context has an appointment associated with it
     * @return {@code true} if context has an associated appointment.
     * {@code false} if no appointment.
     */
    boolean hasAppointment();

    /**
     * Primitive boolean. The show*Question() flags below are separate accessors; nothing declared
     * here derives them from this value.
     */
    boolean isHasHealthHistory();

    /**
     * States if Mailing address is requested or not
     * @return true, if address should be provided; false otherwise
     */
    boolean isRequireAddress();

    /**
     * States if triage questions should be shown or not
     */
    boolean showTriageQuestions();

    /**
     * Read together with showTriageQuestions(). The flag and the list are separate accessors, so
     * neither is stated to follow from the other. VisitSummary.getTriageQuestions() returns the
     * same element type.
     */
    List<TriageQuestion> getTriageQuestions();

    /**
     * Primitive boolean, so the answer is always true or false and never absent.
     */
    boolean isCanPrescribe();

    /**
     * Read side of setModality(VisitModality) below. Once that setter is called, this value
     * reflects the caller's choice rather than whatever the context started with.
     */
    VisitModality getModality();

    /**
     * Value indicating whether the visit is a first available visit
     * @return {@code true} if a first available visit; {@code false} otherwise
     */
    boolean isFirstAvailableVisit();

    /**
     *
     * If true then when the visit is requested, it will first begin monitoring the queue group for a provider to take the visit and
     * when notified by the server-side will initiate the appropriate telecom technologies.  If false, then the telecom will be
     * initated immediately
     *
     * @param isQuickConnect whether visit initiation is quick connect
     */
    void setIsQuickConnect(boolean isQuickConnect);

    /**
     * This flag and the three below each gate one intake question. They are independent
     * primitives, and none is declared to depend on another or on isHasHealthHistory().
     */
    boolean showVitalsQuestion();

    boolean showMedicationsQuestion();

    boolean showConditionsQuestion();

    boolean showAllergiesQuestion();

    /**
     * Gets whether this context has an on-demand specialty
     * @return {@code true} if an on-demand specialty is set; {@code false} otherwise
     */
    boolean hasOnDemandSpecialty();

    /**
     * Declared alongside hasAppointment() and hasOnDemandSpecialty(). Nothing here makes them
     * mutually exclusive, so test each one rather than infer one from another.
     */
    boolean hasProvider();

    /**
     * FeatureNotEnabledException is checked, so callers must catch or declare it. As a Set, equal
     * address strings collapse to one entry, but addresses that differ only in case stay distinct.
     * VisitSummary.getInviteEmails() returns the resulting invite list.
     */
    void setGuestInvitationEmails(Set<String> emails) throws FeatureNotEnabledException;

    /**
     * Sets the consumer details to use that are different from what is known for the consumer.
     * When these details are not set, the Consumer stored with the SDK is used.
     * @param details the overriding details of info
     */
    void setConsumerOverrideDetails(ConsumerDetailsOverride details);

    /**
     * Sets the source ID of the visit.
     */
    void setVisitSourceId(String customCode);

    /**
     * Get a String value representing proposed coupon code.
     * @return proposed coupon code, or {@code null} if it was not set
     */
    String getProposedCouponCode();

    /**
     * Sets the other topic string
     * @param otherTopic
     *  Custom topic string
     *
     */
    void setOtherTopic(String otherTopic);

    /**
     * Specify whether the health summary should be shared with the provider.
     * @param shareHealthSummary
     *  Whether the consumer's health summary should be shared with the provider.
     */
    void setShareHealthSummary(boolean shareHealthSummary);

    /**
     * Returns legal texts from provider.
     * @return
     *  list of legal texts
     */
    List<LegalText> getLegalTexts();

    /**
     * Sets the modality of the visit
     * @param modality {@link VisitModality} to set
     */
    void setModality(VisitModality modality);

    /**
     * Gets the consumer feedback question
     * @return the consumer feedback question
     */
    ConsumerFeedbackQuestion getConsumerFeedbackQuestion();
}
