package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.provider.ProviderType;

import java.util.List;

/**
 * The scheduled appointment interface
 *
 */
public interface Appointment extends SDKEntity {
    /**
     * Unique identifier of this appointment as expected by consumer/provider sources;  does not change.
     *
     * @return The unique identifier for this appointment, expected by consumer/provider sources
     *
     */
    String getSourceId();

    /**
     * Gets the status of a patient's check in.
     *
     * @return patient check in status
     */
    String getCheckInStatus();

    /**
     * Same ProviderType returned by ProviderInfo.getSpecialty() and
     * VisitReportDetail.getTransferredFromSpecialty().
     */
    ProviderType getSpecialty();

    /**
     * Get the name of the practice.
     * @return Name
     */
    String getPracticeName();

    /**
     * The assigned provider.
     * @return Assigned provider
     */
    Provider getAssignedProvider();

    /**
     * Full Consumer for the patient. The initiating proxy comes from getConsumerProxy() as the
     * narrower ConsumerInfo, the same split VisitSummary uses.
     */
    Consumer getConsumer();

    /**
     * Gets the information for the proxy who initiated this Appointment.
     * @return The consumer proxy info for this Appointment.
     */
    ConsumerInfo getConsumerProxy();

    /**
     * Visit.getModality() documents its value as the original modality of the consultation.
     */
    VisitModality getModality();

    /**
     * The time fields in VisitSchedule are boxed Long and may be null by type. Unboxing one into a
     * long without a null check throws NullPointerException. The durations are int and are never
     * null.
     */
    VisitSchedule getSchedule();

    /**
     * Gets the list of topics selected by the patient for a visit
     *
     * @return list of topics
     */
    List<Topic> getTopics();

    /**
     * Retrieves the appointment cost data for this appointment.
     * @return The appointment cost data for this appointment.
     */
    VisitCost getCost();

    /**
     * The disposition of this visit/appointment.
     *
     * @return disposition
     */
    String getDisposition();

    /**
     * Gets the phone number override specified by the Patient - if any
     *
     * @return phone number or {@code null}
     */
    String getInitiatorOverridePhoneNumber();

    /**
     * The note to the patient for this appointment.
     *
     * @return The NoteToPatient for this appointment.
     */
    String getNoteToPatient();

    /**
     * Gets the phone number override specified by the Patient, formatted.
     * @return formatted phone number override
     */
    String getFormattedInitiatorOverridePhoneNumber();
}
