package com.taldavo.sdk.manager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.consumer.AppointmentReadiness;
import com.taldavo.sdk.entity.consumer.AppointmentUpdateRequest;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ReminderOption;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitReportDetail;

import java.util.Date;
import java.util.List;

/**
 * Entry point for consumer appointments.
 */
public interface ConsumerAppointmentManager {

    /**
     * Gets an appointment
     *
     * @param consumer       the consumer
     * @param launchParams   the {@link SDKLaunchParams} containing appointment parameters
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    @MainThread
    void getAppointment(@NonNull Consumer consumer, @Nullable SDKLaunchParams launchParams, @NonNull SDKCallback<Appointment, SDKError> sdkCallback);

    /**
     * Finds a consumer appointment
     *  @param consumer       the consumer
     * @param appointmentKey the appointment key to use as criterion for locating the visit
     * @param sdkCallback  the {@link SDKCallback} for the response
     */
    @MainThread
    void findAppointment(@NonNull Consumer consumer, @NonNull String appointmentKey, @NonNull SDKCallback<Appointment, SDKError> sdkCallback);

    /**
     * Finds a consumer appointment using the source appointment id as criterion
     *
     * @param consumer      the consumer
     * @param sourceApptId  the source system appointment id to use as criterion for locating the visit
     * @param sdkCallback   the {@link SDKCallback} for the response
     */
    @MainThread
    void findAppointmentBySourceId(@NonNull Consumer consumer, @NonNull String sourceApptId, @NonNull SDKCallback<Appointment, SDKError> sdkCallback);

    /**
     * Updates appointment readiness
     *
     * @param visit          the visit
     * @param readyFlag      the readiness flag
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    @Deprecated
    @MainThread
    void updateAppointmentReadiness(@NonNull Visit visit, boolean readyFlag, @NonNull SDKCallback<AppointmentReadiness, SDKError> sdkCallback);

    /**
     * Updates appointment readiness
     *
     * @param consumer       the consumer
     * @param launchParams   the {@link SDKLaunchParams} containing appointment parameters
     * @param readyFlag      the readiness flag
     * @param sdkCallback    the {@link SDKCallback} for the response
     */
    @Deprecated
    @MainThread
    void updateAppointmentReadiness(@NonNull Consumer consumer, SDKLaunchParams launchParams, boolean readyFlag, @NonNull SDKCallback<AppointmentReadiness, SDKError> sdkCallback);

    /**
     * Updates appointment readiness
     *
     * @param consumer             the consumer
     * @param appointmentReadiness the {@link AppointmentReadiness}
     * @param sdkCallback         the {@link SDKCallback} for the response
     */
    @MainThread
    void updateAppointmentReadiness(@NonNull Consumer consumer, @NonNull AppointmentReadiness appointmentReadiness, @NonNull SDKCallback<AppointmentReadiness, SDKError> sdkCallback);

    /**
     * Gets the current appointment readiness
     * @param consumer the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getAppointmentReadiness(@NonNull Consumer consumer, @NonNull SDKCallback<AppointmentReadiness, SDKError> sdkCallback);

    /**
     * Gets a list of appointments
     *
     * @param consumer      the consumer
     * @param date          the date
     * @param sdkCallback   the {@link SDKCallback} for the response
     */
    @MainThread
    void getAppointments(@NonNull Consumer consumer, @NonNull SDKLocalDate date, @NonNull SDKCallback<List<Appointment>, SDKError> sdkCallback);

    /**
     * Updates an appointment
     *
     * @param consumer              the consumer
     * @param appointmentUpdateRequest the {@link AppointmentUpdateRequest} for the appointment update
     * @param sdkCallback               the {@link SDKCallback} for the response
     */
    @MainThread
    void updateAppointment(@NonNull Consumer consumer, @NonNull AppointmentUpdateRequest appointmentUpdateRequest, @NonNull SDKCallback<Appointment, SDKError> sdkCallback);

    /**
     * Schedules an appointment
     *
     * @param consumer            the consumer
     * @param provider            the provider info
     * @param specificDate        the appointment date, or null
     * @param reason              the reason for the appointment
     * @param reminderOption      the reminder option
     * @param otherReminderOption the other reminder option
     * @param visit               the visit
     * @param sdkCallback         the {@link SDKValidatedCallback} for the response
     */
    @MainThread
    void scheduleAppointment(@NonNull Consumer consumer,
                             @NonNull ProviderInfo provider,
                             @Nullable Date specificDate,
                             @NonNull String reason,
                             @NonNull ReminderOption reminderOption,
                             @NonNull ReminderOption otherReminderOption,
                             @NonNull Visit visit,
                             @NonNull SDKValidatedCallback<Void, SDKError> sdkCallback);

    /**
     * Schedules an appointment
     *
     * @param consumer            the consumer
     * @param provider            the provider info
     * @param preferredDate       the appointment date, or null
     * @param reason              the reason for the appointment
     * @param reminderOption      the reminder option
     * @param otherReminderOption the other reminder option
     * @param visitReportDetail  the visit report detail
     * @param sdkCallback         the {@link SDKValidatedCallback} for the response
     */
    @MainThread
    void scheduleAppointment(@NonNull Consumer consumer,
                             @NonNull ProviderInfo provider,
                             @Nullable Date preferredDate,
                             @NonNull String reason,
                             @NonNull ReminderOption reminderOption,
                             @NonNull ReminderOption otherReminderOption,
                             @NonNull VisitReportDetail visitReportDetail,
                             @NonNull SDKValidatedCallback<Void, SDKError> sdkCallback);

    /**
     * Cancels an appointment
     *
     * @param consumer    the consumer
     * @param appointment the appointment to cancel
     * @param sdkCallback the {@link SDKCallback} handler for the response
     */
    @MainThread
    void cancelAppointment(@NonNull Consumer consumer, @NonNull Appointment appointment, @NonNull SDKCallback<Void, SDKError> sdkCallback);

    /**
     * Creates a new instance of {@link AppointmentUpdateRequest}
     *
     * @return a new {@link AppointmentUpdateRequest}
     */
    @NonNull
    AppointmentUpdateRequest newAppointmentUpdateRequest();

    /**
     * Creates a new instance of {@link AppointmentReadiness}
     *
     * @return a new {@link AppointmentReadiness}
     */
    @NonNull
    AppointmentReadiness newAppointmentReadiness();

}
