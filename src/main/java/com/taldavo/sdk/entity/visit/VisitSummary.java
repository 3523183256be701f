package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.pharmacy.Pharmacy;
import com.taldavo.sdk.entity.provider.ProviderInfo;

import java.util.List;
import java.util.Set;

/**
 * Contains all the local information about a visit
 * to populate the VisitReport
 *
 */
public interface VisitSummary extends SDKEntity {
    /**
     * The disposition of this visit/appointment.
     * @return The disposition of this visit/appointment.
     */
    String getDisposition();

    /**
     * Retrieves the end reason for this visit.
     * @return The end reason for this visit
     */
    String getEndReason();

    /**
     * Gets the modality of this visit.
     * @return modality
     */
    VisitModality getModality();

    /**
     * Inherited by VisitReportDetail, so changing this signature changes that interface too. The
     * VisitSchedule time fields are boxed Long and may be null.
     */
    VisitSchedule getSchedule();
    /**
     * Same VisitCost type as Visit.getVisitCost() and Appointment.getCost(). It is inherited by
     * VisitReportDetail, which also exposes getPaymentAmount() separately.
     */
    VisitCost getVisitCost();

    /**
     * Gets a reference to the consumer object
     *
     * @return A {@link Consumer} object for the consumer who participated in this consultation
     * @see Consumer
     */
    Consumer getConsumer();

    /**
     * Gets a reference to the information of the consumer object.
     *
     * @return A {@link ConsumerInfo} object for the consumer who requested the visits.
     * @see Consumer
     */
    ConsumerInfo getConsumerProxy();

    /**
     * Retuns what provider was matched for the consultation
     *
     * @return A {@link ProviderInfo} object that represents the consultation's
     * provider
     */
    ProviderInfo getAssignedProviderInfo();

    /**
     * Gets the provider proxy of the consultation
     *
     * @return A {@link ProviderInfo} object that represents the provider proxy
     * @see #getAssignedProviderInfo()
     */
    ProviderInfo getProviderProxy();

    /**
     * Gets the provider's entries about the visit.
     */
    ProviderEntries getProviderEntries();

    /**
     * Gets the name of the practice the provider for the consulation is
     * associated with
     *
     * @return The name of the practice the provider for the consultation is
     *         associated with
     */
    String getPracticeName();

    /**
     * Get the state location of the consumer
     *
     * @return {@link State} location.
     */
    State getConsumerLocation();

    /**
     * Gets the consumer's preferred pharmacy for the visit. Returned, if the
     * consumer chose a pharmacy.
     *
     * @return pharmacy
     */
    Pharmacy getPharmacy();

    /**
     * Returns the (optional) preferential formulary restriction in effect for
     * this consultation.
     *
     * @return StateFormularyRestriction
     */
    StateFormularyRestriction getFormularyRestriction();

    /**
     * Returns the shipping address for this consultation.
     */
    Address getShippingAddress();

    /**
     * A List, so order and duplicates are kept as supplied. It returns the same element type as
     * VisitContext.getTriageQuestions(), and VisitReportDetail inherits this accessor unchanged.
     */
    List<TriageQuestion> getTriageQuestions();

    /**
     * Returns set of e-mails which have been used to invite additional users
     * (guests) to the consultation session (last usage).
     *
     * @return e-mail addresses of invited guests
     */
    Set<String> getInviteEmails();

    /**
     * Returns the telehealth hipaa notice text for this consultation.
     *
     * @return the telehealth hipaa notice text for this consultation.
     */
    String getHipaaNoticeText();

    /**
     * Returns the additional hipaa notice text for this consultation.
     *
     * @return the additional hipaa notice text for this consultation.
     */
    String getAdditionalHipaaNoticeText();

    /**
     * Returns the consumer feedback question for this consultation.
     *
     * @return consumer feedback question
     */
    ConsumerFeedbackQuestion getConsumerFeedbackQuestion();
}
