package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.provider.Provider;

/**
 * These are the "visits" that occur during an "appointment"
 *
 */
public interface Visit extends SDKEntity {

    /**
     * Unique identifier of this visit
     * @return The unique identifier for this visit
     */
    String getSourceId() ;

    /**
     *
     * @return the provider assigned to this visit
     */
    Provider getAssignedProvider() ;

    /**
     *
     * @return the consumer of this visit.
     */
    Consumer getConsumer() ;

    /**
     * The phone number that will be used by the provider to contact the patient for the visit.
     *
     * @return The phone override number.
     * @deprecated Use {@link #getFormattedOverridePhoneNumber getFormattedOverridePhoneNumber}.
     */
    @Deprecated
    String getOverridePhoneNumber() ;

    /**
     * The phone number that will be used by the provider to contact the patient for
     * the visit, formatted.
     * @return the formatted phone number override
     */
    String getFormattedOverridePhoneNumber();

    /**
     * Gets the phone number specified by the patient at the time of request - if any.
     *
     * @return phone number
     */
    String getInitiatorOverridePhoneNumber();

    /**
     *  Returns the original consultation modality (video, voice, chat) for this visit.
     *
     * @return The VisitModality modality specified for this consult.
     */
    VisitModality getModality();

    /**
     * The disposition of this visit/appointment.
     * @return The disposition of this visit/appointment.
     */
    String getDisposition();

    /**
     * The reason that a visit has ended (disconnected, consumer ended, etc.)
     *
     * @return The end reason of this visit/appointment.
     */
    String getEndReason();

    /**
     * The consumer feedback question for this visit/appointment.
     *
     * @return The consumer feedback question defined for this visit.
     */
    ConsumerFeedbackQuestion getConsumerFeedbackQuestion();

    /**
     * Same VisitCost type as Appointment.getCost() and VisitSummary.getVisitCost(). Its
     * hasCostChangedWithVisitTransfer() relates to this visit's transfers, reported by
     * hasVisitTransfer(), getSuggestedTransfer() and getDeclineAndTransfer(). Unlike those
     * transfer getters, no null return is documented here.
     */
    VisitCost getVisitCost();

    /**
     * returns the string-identifier for the consumer-initiated IVR status. To be used in
     * conjunction with {@link #getHasConsumerInitiatedIVR() getHasConsumerInitiatedIVR}
     * @return consumer-initiated IVR status
     */
    String getConsumerInitiatedIVRStatus();

    /**
     *  Returns if this visit used consumer-initiated IVR.
     *
     * @return {@code true} if this consultation is a consumer-initiated IVR consultation.
     */
    boolean getHasConsumerInitiatedIVR();

    /**
     * Gets the number of times the consumer has retried a consumer-initiated IVR call
     * @return retry count
     */
    int getIVRRetryCount();

    /**
     * Value indicating whether the visit has been marked as first available.
     * @return {@code true} if this visit was placed as a first available visit; {@code false} otherwise
     */
    boolean isFirstAvailableVisit();

    /**
     * Gets the suggested visit transfer - if any
     *
     * @return visit transfer or {@code null}, if none
     */
    VisitTransfer getSuggestedTransfer();

    /**
     * Gets the visit transfer (aka declined and transferred visit)
     *
     * @return visit transfer or {@code null}, if none
     */
    VisitTransfer getDeclineAndTransfer();

    /**
     * Gets the patients ahead of you number if you are currently in a wait room.
     *
     * @return return Number of patients ahead of you or null if you are not in a wait room
     */
    Integer getPatientsAheadOfYou();

    /**
     * Indicates if a payment method is required for this visit.
     * @return {@code true} if a payment method is required; {@code false} otherwise
     *
     */
    boolean requiresPaymentMethod();

    /**
     * Checks if the visit has a visit transfer
     * @return {@code true} if it has a visit transfer; {@code false} otherwise
     */
    boolean hasVisitTransfer();

}
