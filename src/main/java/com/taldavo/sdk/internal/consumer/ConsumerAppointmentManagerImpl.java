/*
 * Carries out the consumer's appointment operations against the server: reading and updating
 * appointment readiness, and fetching, finding, scheduling, updating, cancelling and listing
 * appointments. Most methods follow one pattern: resolve a URL from a named link on the passed
 * entity or from the SDK base links, get the user token for that URL, run Validator checks, then
 * create a ConsumerAPI for the URL and enqueue the call with a callback. Several readiness and
 * scheduling overloads only derive an engagement or visit id and then funnel into a shared private
 * routine. The two handle methods link each appointment in a successful response back through
 * linkConsumer.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.AWSDK;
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
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessRequest;
import com.taldavo.sdk.internal.entity.consumer.AppointmentUpdateRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.taldavo.sdk.internal.entity.visit.VisitReportDetailImpl;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentsWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.ConsumerAppointmentManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

/**
 * Extends AbstractSdkOperation, which supplies the apiFactory, getUserAuth, getRequestHeader,
 * getSdkImpl and trackEvent used below.
 */
public class ConsumerAppointmentManagerImpl extends AbstractSdkOperation implements ConsumerAppointmentManager { // NOPMD
    /**
     * Tag passed to every AppLogger.debug call in this class.
     */
    private static final String LOG_TAG = "com.taldavo.sdk.internal.c.h";

    public ConsumerAppointmentManagerImpl(AWSDK a) {
        super(a);
    }

    /**
     * Reads the consumer's readiness from its appointmentReadiness link; Validator checks the
     * token, the link and that readiness is enabled in the SDK configuration before the call is
     * built, and the result reaches the caller through RestCallback.
     */
    @Override
    public void getAppointmentReadiness(
            Consumer consumer,
            SDKCallback<AppointmentReadiness, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "Retrieving Appointment Readiness");
        AbsSDKEntity absSdkEntity = (AbsSDKEntity) consumer;
        String url = absSdkEntity.getLink("appointmentReadiness").getUrl();
        // getUserAuth takes the URL, so the token can only be fetched after the link has been
        // resolved.
        String authToken = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(authToken),
                new Validator.LinkCheck(absSdkEntity, "appointmentReadiness"),
                new Validator.AppointmentReadinessCheck(this.getSdkImpl().getConfiguration().isAppointmentReadinessEnabled()));
        apiFactory.createApi(url, ConsumerAPI.class)
                .getAppointmentReadiness(authToken, getRequestHeader(url))
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * Sends a readiness object as the request body, wrapped in an AppointmentReadinessRequest; it
     * must be an AppointmentReadinessImpl, such as one from newAppointmentReadiness or one built
     * by sendAppointmentReadiness. URL, token and checks are the same as in
     * getAppointmentReadiness.
     */
    @Override
    public void updateAppointmentReadiness(
            Consumer consumer,
            AppointmentReadiness appointmentReadiness,
            SDKCallback<AppointmentReadiness, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "Updating Appointment Readiness with AppointmentReadiness");

        AbsSDKEntity absSdkEntity = (AbsSDKEntity) consumer;
        String url = absSdkEntity.getLink("appointmentReadiness").getUrl();
        String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck(absSdkEntity, "appointmentReadiness"),
                new Validator.AppointmentReadinessCheck(this.getSdkImpl().getConfiguration().isAppointmentReadinessEnabled()));
        ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        AppointmentReadinessImpl appointmentReadinessImpl = (AppointmentReadinessImpl) appointmentReadiness;
        AppointmentReadinessRequest appointmentReadinessRequest = new AppointmentReadinessRequest(appointmentReadinessImpl);
        api.updateAppointmentReadiness(authToken, getRequestHeader(url), appointmentReadinessRequest)
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * Fetches the appointment for launch params using the SDK's base telehealthAppointment link,
     * not a link on the consumer, which is not used. AppointmentCheck is given false here, where
     * the readiness overload passes true; the engagement id from the params is sent with a false
     * flag, and the reply goes to AppointmentCreateCallback.
     */
    @Override
    public void getAppointment(
            @SuppressWarnings("unused") Consumer consumer,
            SDKLaunchParams params,
            SDKCallback<Appointment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getAppointment started");

        String url = getSdkImpl().getBaseLink("telehealthAppointment").getUrl();
        String userAuth = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userAuth),
                new Validator.AppointmentCheck(params, false));

        apiFactory.createApi(url, ConsumerAPI.class)
                .getAppointment(userAuth, getRequestHeader(url), ((SDKLaunchParamsImpl) params).getEngagementId(), false)
                .enqueue(new AppointmentCreateCallback(this, callback));
    }

    @Override
    public void updateAppointmentReadiness(
            Consumer consumer,
            SDKLaunchParams params,
            boolean success,
            SDKCallback<AppointmentReadiness, SDKError> callback) {
        Validator.validate(new Validator.AppointmentCheck(params, true));
        // The null guard means that if AppointmentCheck(params, true) lets null params through,
        // the readiness is sent with a null engagement id.
        sendAppointmentReadiness(consumer, params != null ? ((SDKLaunchParamsImpl) params).getEngagementId() : null, success, callback);
    }

    @Override
    public void updateAppointmentReadiness(
            Visit visit,
            boolean success,
            SDKCallback<AppointmentReadiness, SDKError> callback) {
        // The visit's encrypted id serves as the engagement id, and the consumer is taken from the
        // visit itself rather than passed in.
        final String engagementId = ((AbsIdEntity) visit).getId().getEncryptedId();
        sendAppointmentReadiness(visit.getConsumer(), engagementId, success, callback);
    }

    /**
     * Builds a readiness record for the tech check, holding pass or fail, the engagement id and
     * the current time as the pass date (set even when success is false), then reuses the
     * object-based update overload, so the same link, token and checks apply.
     */
    private void sendAppointmentReadiness(
            Consumer consumer,
            String engagementId,
            boolean success,
            SDKCallback<AppointmentReadiness, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "Updating Appointment Readiness");

        AppointmentReadinessImpl appointmentReadiness = new AppointmentReadinessImpl();
        appointmentReadiness.setTechCheckPassed(success);
        appointmentReadiness.setEngagementId(engagementId);
        appointmentReadiness.setDatePassedTechCheck(new Date());

        updateAppointmentReadiness(consumer, appointmentReadiness, callback);
    }

    /**
     * Cancels through the appointment's own cancelAppt link; the consumer argument is not used,
     * and null is sent as the third argument of the API call.
     */
    @Override
    public void cancelAppointment(
            @SuppressWarnings("unused") Consumer consumer,
            Appointment appointment,
            SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "cancelAppointment started");

        AbsSDKEntity absSdkEntity = (AbsSDKEntity) appointment;
        String url = absSdkEntity.getLink("cancelAppt").getUrl();
        String userAuth = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userAuth),
                new Validator.LinkCheck(absSdkEntity, "cancelAppt"));

        apiFactory.createApi(url, ConsumerAPI.class)
                .cancelAppointment(userAuth, getRequestHeader(url), null)
                .enqueue(new RestCallback<>(callback));
    }

    @Override
    public void scheduleAppointment(
            Consumer consumer,
            ProviderInfo provider,
            Date dateTime,
            String reason,
            ReminderOption reminderOption,
            ReminderOption secondaryReminderOption,
            Visit visit,
            SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "scheduleAppointment started");

        // When a visit is given, its encrypted id is sent as the reported visit id; without one,
        // null is sent.
        final String sdkVisitId = visit != null ? ((AbsIdEntity) visit).getId().getEncryptedId() : null;
        scheduleAppointmentRequest((AbsSDKEntity) consumer, provider, dateTime, reason, reminderOption, secondaryReminderOption, callback, sdkVisitId);
    }

    @Override
    public void scheduleAppointment(
            Consumer consumer,
            ProviderInfo provider,
            Date dateTime,
            String reason,
            ReminderOption reminderOption,
            ReminderOption secondaryReminderOption,
            VisitReportDetail reconnectVisitDetail,
            SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "scheduleAppointment reconnect started");

        // Reconnect variant: the reported visit id is the engagement id of the visit report
        // detail, or null when there is none.
        final String reporterId = reconnectVisitDetail != null ? ((VisitReportDetailImpl) reconnectVisitDetail).getEngagementId().getEncryptedId() : null;
        scheduleAppointmentRequest((AbsSDKEntity) consumer, provider, dateTime, reason, reminderOption, secondaryReminderOption, callback, reporterId);
    }

    /**
     * Sub-routine used by both <code>scheduleAppointment()</code> calls
     */
    private void scheduleAppointmentRequest(
            AbsSDKEntity entity,
            ProviderInfo provider,
            Date dateTime,
            String reason,
            ReminderOption reminderOption,
            ReminderOption secondaryReminderOption,
            SDKValidatedCallback<Void, SDKError> callback,
            String reportedVisitId) {
        String url = entity.getLink("scheduleAppointment").getUrl();
        String userAuth = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userAuth),
                new Validator.LinkCheck(entity, "scheduleAppointment"));
        // Field errors are gathered in a map keyed by field name; a non-empty map is tracked as an
        // event and returned through onValidationFailure, and no request is sent.
        Map<String, String> errors = new HashMap<>();
        // The date must lie strictly in the future, so a dateTime equal to the current
        // millisecond, or earlier, is rejected with FIELD_OUT_OF_RANGE. Example: now at 1,000,000
        // ms and dateTime at 1,000,000 ms gives 1,000,000 <= 1,000,000, so the request fails.
        if (dateTime.getTime() <= new Date().getTime()) {
            errors.put("appointmentDate", "FIELD_OUT_OF_RANGE");
        }
        if (!errors.isEmpty()) {
            this.trackEvent("scheduleAppointment", errors);
            callback.onValidationFailure(errors);
            return;
        }
        ConsumerAPI api = apiFactory.createApi(url, ConsumerAPI.class);
        ConsumerImpl consumer = (ConsumerImpl) entity;
        // For a dependent, the parent's id goes in the member position and the dependent's own id
        // in the dependent position; for anyone else the consumer's id is sent and the dependent
        // position is null. The date is formatted as ISO in the device's default time zone,
        // reminder options are sent as their values or as null, and the practice id comes from the
        // provider's practice info.
        api.scheduleAppointment(
                userAuth,
                getRequestHeader(url),
                ((AbsIdEntity) provider).getId().getEncryptedId(),
                consumer.isDependent() ? consumer.getParentId().getEncryptedId() : consumer.getId().getEncryptedId(),
                ((AbsIdEntity) provider.getPracticeInfo()).getId().getEncryptedId(),
                Validator.formatISODateTime(dateTime, TimeZone.getDefault()),
                reason,
                consumer.isDependent() ? consumer.getId().getEncryptedId() : null, // dependent id
                reminderOption != null ? reminderOption.getValue() : null,
                secondaryReminderOption != null ? secondaryReminderOption.getValue() : null,
                true,
                reportedVisitId)
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * Looks up an appointment by its SDK id through the consumer's appointmentDeepLink and sends
     * false with it; the reply is handled by AppointmentCancelCallback.
     */
    @Override
    public void findAppointment(
            Consumer consumer,
            String sdkAppointmentId,
            SDKCallback<Appointment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "findAppointment started");

        AbsSDKEntity entity = (AbsSDKEntity) consumer;
        String url = entity.getLink("appointmentDeepLink").getUrl();
        String userToken = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userToken),
                new Validator.LinkCheck(entity, "appointmentDeepLink"));
        apiFactory.createApi(url, ConsumerAPI.class)
                .findAppointment(userToken, getRequestHeader(url), sdkAppointmentId, false)
                .enqueue(new AppointmentCancelCallback(this, callback));
    }

    /**
     * Uses the same link, token and checks as findAppointment, but is keyed by sourceAppointmentId
     * and answered through AppointmentDetailsCallback.
     */
    @Override
    public void findAppointmentBySourceId(
            Consumer consumer,
            String sourceAppointmentId,
            SDKCallback<Appointment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "findAppointmentBySourceId started");

        AbsSDKEntity entity = (AbsSDKEntity) consumer;
        String url = entity.getLink("appointmentDeepLink").getUrl();
        String userToken = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userToken),
                new Validator.LinkCheck(entity, "appointmentDeepLink"));
        apiFactory.createApi(url, ConsumerAPI.class)
                .findAppointmentBySourceId(userToken, getRequestHeader(url), sourceAppointmentId, false)
                .enqueue(new AppointmentDetailsCallback(this, callback));
    }

    /* Method to create a new AppointmentUpdateRequest object */
    @Override
    public AppointmentUpdateRequest newAppointmentUpdateRequest() {
        // updateAppointment later casts the request to this concrete type.
        return new AppointmentUpdateRequestImpl();
    }

    /* Method to create a new AppointmentReadiness object */
    @Override
    public AppointmentReadiness newAppointmentReadiness() {
        // The object-based updateAppointmentReadiness casts to this concrete type.
        return new AppointmentReadinessImpl();
    }

    /**
     * The target URL is the href of the appointment inside the request, not a named link, so
     * UrlCheck takes the place of LinkCheck. The request object itself is sent as the body, and
     * the reply goes to AppointmentRescheduleCallback.
     */
    @Override
    public void updateAppointment(
            @SuppressWarnings("unused") Consumer consumer,
            AppointmentUpdateRequest request,
            SDKCallback<Appointment, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateAppointment started");

        String url = ((AppointmentImpl) request.getAppointment()).getHref();
        String userToken = getUserAuth(url);
        Validator.validate(
                new Validator.UrlCheck(url),
                new Validator.TokenCheck(userToken));
        AppointmentUpdateRequestImpl requestImpl = (AppointmentUpdateRequestImpl) request;
        apiFactory.createApi(url, ConsumerAPI.class)
                .updateAppointment(userToken, getRequestHeader(url), requestImpl)
                .enqueue(new AppointmentRescheduleCallback(this, callback));
    }

    /**
     * On a successful response, links the returned appointment to its consumer through
     * linkConsumer; an unsuccessful response is left untouched.
     */
    final void handleCancelResponse(Response<AppointmentWrapper> response) {
        if (response.isSuccessful()) {
            response.body().getEntity().linkConsumer();
        }
    }

    /**
     * Does the same for every appointment in a successful list response; an empty list does
     * nothing.
     */
    final void handleAppointmentsResponse(Response<AppointmentsWrapper> response) {
        if (response.isSuccessful()) {
            final List<AppointmentImpl> entity = response.body().getEntity();
            for (AppointmentImpl appt : entity) {
                appt.linkConsumer();
            }
        }
    }

    /**
     * Lists appointments from the consumer's appointments link; startDate is sent as its string
     * form, or as null when absent, and the reply goes to AppointmentsResponseCallback.
     */
    @Override
    public void getAppointments(
            Consumer consumer,
            SDKLocalDate startDate,
            SDKCallback<List<Appointment>, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getAppointments started");

        AbsSDKEntity entity = (AbsSDKEntity) consumer;
        String url = entity.getLink("appointments").getUrl();
        String userToken = getUserAuth(url);
        Validator.validate(
                new Validator.TokenCheck(userToken),
                new Validator.LinkCheck(entity, "appointments"));
        apiFactory.createApi(url, ConsumerAPI.class)
                .getAppointments(userToken, getRequestHeader(url), startDate != null ? startDate.toString() : null)
                .enqueue(new AppointmentsResponseCallback(this, callback));
    }
}
