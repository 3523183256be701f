/*
 * Declares the Retrofit service for consumer-side calls: enrollment, profile, address and pharmacy
 * updates, appointments and their readiness, visit reports, health records, trackers, dependents,
 * insurance and payment. Retrofit builds the implementation at runtime. No method carries a path,
 * so each one takes its address through @Url along with an Authorization header value, and the
 * caller supplies both. Every method but one returns a Call that the caller must execute or
 * enqueue; eligibility checking returns an RxJava Observable instead. Each method picks its own
 * encoding (url-encoded form, converter-serialised body or multipart) by annotation.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.entity.SortOrder;
import com.taldavo.sdk.internal.entity.billing.CreatePaymentRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessRequest;
import com.taldavo.sdk.internal.entity.consumer.AppointmentUpdateRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DeviceIntegrationRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackersRequestImpl;
import com.taldavo.sdk.internal.entity.enrollment.ConsumerEnrollmentImpl;
import com.taldavo.sdk.internal.entity.wrapper.AddressWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AllergiesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentReadinessWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConditionsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConsumerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentAccessRequestAnswerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentListWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DeviceIntegrationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DocumentRecordWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DocumentRecordsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.EligibilityCheckWrapper;
import com.taldavo.sdk.internal.entity.wrapper.HealthSummaryWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MedicationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MessageDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.NotificationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PastProvidersWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PaymentMethodWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PharmaciesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PharmacyWrapper;
import com.taldavo.sdk.internal.entity.wrapper.RecoverEmailResponseWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;
import com.taldavo.sdk.internal.entity.wrapper.TrackerTemplatesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.TrackersWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitReportDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitReportsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VitalsWrapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConsumerAPI {

    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<AuthenticationWrapper> completeEnrollment(@Header("Authorization") String token, @Url String url,
                                                   @Field("sdkApiKey") String sdkApiKey, @Field("sdkUserAuthKey") String sdkToken,
                                                   @Field("username") String username, @Field("newUsername") String newUsername,
                                                   @Field("password") String password, @Field("newPassword") String newPassword,
                                                   @Field("legalResidencyState") String legalResidencyState,
                                                   @Field("deviceToken") String deviceToken,
                                                   @Field("deviceOS") String deviceOs,
                                                   @Field("deviceModel") String deviceModel,
                                                   @Field("deviceName") String deviceName);

    /**
     * The primitive boolean cannot be null, so it is always written as true or false. Call<Void>
     * discards any response body, so success is read only from the HTTP status.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> acceptOutstandingDisclaimer(@Header("Authorization") String token, @Url String url,
                                           @Field("acceptedMemberDisclaimer") boolean acceptedMemberDisclaimer);

    /**
     * All five address fields go in one PUT form; a null argument, such as an absent address2, is
     * left out rather than sent as an empty value.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<AddressWrapper> updateShippingAddress(@Header("Authorization") String token, @Url String url,
                                               @Field("address1") String address1, @Field("address2") String address2, @Field("city") String city,
                                               @Field("state") String state, @Field("zipCode") String zipCode);

    /**
     * Plain GETs like this take nothing beyond the token and address, so any selection must
     * already be built into the url the caller passes.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AddressWrapper> getShippingAddress(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<ConsumerWrapper> getConsumerDetails(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<PharmacyWrapper> getConsumerPharmacy(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<PharmaciesWrapper> getConsumerPharmacies(@Header("Authorization") String token, @Url String url);

    /**
     * Only the pharmacy id is sent, and the response has no body to read.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateConsumerPharmacy(@Header("Authorization") String token, @Url String url,
                                      @Field("pharmacyId") String pharmacyId);

    /**
     * Retrofit requires HEAD methods to return Void, so existence shows only in the response
     * status code. sourceId goes in the query string and is omitted when null.
     */
    @HEAD
    @Headers("Accept: application/json")
    Call<Void> checkExists(@Header("Authorization") String token, @Url String url, @Query("sourceId") String sourceId);

    /**
     * Serialises the enrollment object as the request body through the converter configured on the
     * Retrofit instance. It asks for a versioned vendor media type instead of plain
     * application/json.
     */
    @Headers("Accept: application/vnd.amwell-v11.2+json")
    @POST
    Call<ConsumerWrapper> enrollConsumer(@Header("Authorization") String token, @Url String url, @Body ConsumerEnrollmentImpl request);

    /**
     * The date is passed through as text with no formatting here, so its format is whatever the
     * caller builds.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentsWrapper> getAppointments(@Header("Authorization") String token, @Url String url,
                                              @Query("date") String date);

    /**
     * The appointment id is sent under the query name engagementId. scheduling is primitive, so it
     * always appears: id 42 with false gives ?engagementId=42&scheduling=false.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> getAppointment(@Header("Authorization") String token, @Url String url,
                                            @Query("engagementId") String appointmentId,
                                            @Query("scheduling") boolean scheduling);

    @POST
    @Headers("Accept: application/json")
    Call<Void> declineDependentAccessRequest(@Header("Authorization") String token, @Url String url);

    /**
     * Each list element becomes its own dependentIds field, so ["a","b"] encodes as
     * dependentIds=a&dependentIds=b. An empty list adds no field at all.
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<Void> acceptDependentAccessRequest(@Header("Authorization") String token, @Url String url,
                                            @Field("dependentIds") List<String> dependentIds);

    @GET
    Call<ResponseBody> getVisitReportAttachment(@Header("Authorization") String token, @Url String url);

    /**
     * Each dispositions entry is sent as a repeated query parameter, in the set's iteration order.
     * A null since, scheduledOnly or dispositions is left out of the url.
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitReportsWrapper> getVisitReports(@Header("Authorization") String token, @Url String url,
                                              @Query("since") String since,
                                              @Query("scheduledOnly") Boolean scheduledOnly,
                                              @Query("dispositions") Set<String> dispositions);

    /**
     * This overload sends no visitId, so the visit must already be named by the url; the later
     * overload adds visitId as a query parameter.
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitReportDetailWrapper> getVisitReportDetail(@Header("Authorization") String token, @Url String url);

    /**
     * maxResults is boxed, so null omits the limit instead of sending zero.
     */
    @GET
    @Headers("Accept: application/json")
    Call<PastProvidersWrapper> getPastProviders(@Header("Authorization") String token, @Url String url,
                                                @Query("maxResults") Integer maxResults);

    /**
     * The request object becomes the body through the configured converter, and the created
     * integration is parsed from the response.
     */
    @POST
    @Headers("Accept: application/json")
    Call<DeviceIntegrationWrapper> addDeviceIntegration(@Header("Authorization") String token, @Url String url,
                                                        @Body DeviceIntegrationRequestImpl request);

    /**
     * The member id goes out under the field name id, next to emailAddress.
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<Void> requestDependentAccess(@Header("Authorization") String token, @Url String url,
                                      @Field("id") String memberId,
                                      @Field("emailAddress") String emailAddress);

    /**
     * Returns the same wrapper as getAppointment, but sends the id as visitId.
     * findAppointmentBySourceId sends visitSourceId instead; the three lookups differ only in
     * query name and url.
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> findAppointment(@Header("Authorization") String token,
                                             @Url String url, @Query("visitId") String appointmentId,
                                             @Query("scheduling") boolean scheduling);

    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> findAppointmentBySourceId(@Header("Authorization") String token,
                                                       @Url String url, @Query("visitSourceId") String visitSourceId,
                                                       @Query("scheduling") boolean scheduling);

    /**
     * Asks for a different versioned vendor Accept type than the body-carrying calls. startTime is
     * sent as appointmentDate and phone as phoneNumber. sendProviderInvite is primitive and always
     * present, while a null dependentId, visitId or reminder value is dropped from the form.
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/vnd.amwell-v3+json")
    Call<Void> scheduleAppointment(@Header("Authorization") String token, @Url String url,
                                   @Field("providerId") String providerId,
                                   @Field("memberId") String memberId, @Field("practiceId") String practiceId,
                                   @Field("appointmentDate") String startTime, @Field("phoneNumber") String phone,
                                   @Field("dependentId") String dependentId, @Field("memberReminder") String memberReminder,
                                   @Field("providerReminder") String providerReminder, @Field("sendProviderInvite") boolean sendProviderInvite,
                                   @Field("visitId") String visitId);

    /**
     * The state travels as one form field, and no response body is read.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> setLegalResidence(@Header("Authorization") String token, @Url String url,
                                 @Field("state") String state);

    /**
     * A null preVisit leaves the field out.
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<Void> cancelAppointment(@Header("Authorization") String token, @Url String url,
                                 @Field("preVisit") Boolean preVisit);

    /**
     * email, lastName and dob are sent in the PUT form; dob is passed as text the caller has
     * already formatted.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> resetPassword(@Header("Authorization") String token, @Url String url,
                             @Field("email") String emailAddress, @Field("lastName") String lastName,
                             @Field("dob") String dob);

    /**
     * preVisitStartDate is the only filter, and it is dropped from the url when null.
     */
    @GET
    @Headers("Accept: application/json")
    Call<VitalsWrapper> getVitals(@Header("Authorization") String token, @Url String url,
                                  @Query("preVisitStartDate") String preVisitStartDate);

    /**
     * The readings are boxed, so any null one is left out of the form. A call with only systolic
     * 120 set sends systolic=120 and no diastolic, temperature or weight keys. Doubles are written
     * in their Java string form, such as 98.6.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateVitals(@Header("Authorization") String token, @Url String url,
                            @Field("preVisitStartDate") String preVisitStartDate,
                            @Field("systolic") Integer bloodPressureSystol,
                            @Field("diastolic") Integer bloodPressureDiastol,
                            @Field("temperature") Double temperature,
                            @Field("weight") Double weight);

    @GET
    @Headers("Accept: application/json")
    Call<ConditionsWrapper> getConditions(@Header("Authorization") String token, @Url String url);

    /**
     * The list is sent as repeated conditions fields. An empty list sends no conditions key at
     * all, which leaves the form body empty.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateConditions(@Header("Authorization") String token, @Url String url,
                                @Field("conditions") List<String> conditions);

    @GET
    @Headers("Accept: application/json")
    Call<AllergiesWrapper> getAllergies(@Header("Authorization") String token, @Url String url);

    /**
     * Encoded like updateConditions, with one allergies field per element and nothing sent for an
     * empty list.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateAllergies(@Header("Authorization") String token, @Url String url,
                               @Field("allergies") List<String> allergies);

    @GET
    @Headers("Accept: application/json")
    Call<AppointmentReadinessWrapper> getAppointmentReadiness(@Header("Authorization") String token, @Url String url);

    /**
     * Sends the whole update object as the body and parses the updated appointment from the
     * response. Like enrollConsumer and updateConsumer, it asks for the versioned vendor media
     * type.
     */
    @Headers("Accept: application/vnd.amwell-v11.2+json")
    @PUT
    Call<AppointmentWrapper> updateAppointment(@Header("Authorization") String token, @Url String url,
                                               @Body AppointmentUpdateRequestImpl request);

    /**
     * Sends the readiness request object as the body and reads back the resulting readiness
     * wrapper.
     */
    @Headers("Accept: application/vnd.amwell-v11.2+json")
    @PUT
    Call<AppointmentReadinessWrapper> updateAppointmentReadiness(@Header("Authorization") String token, @Url String url,
                                                                 @Body AppointmentReadinessRequest request);

    /**
     * Unlike the other body-carrying PUTs, this one accepts plain application/json, and it parses
     * the stored payment method from the reply.
     */
    @Headers("Accept: application/json")
    @PUT
    Call<PaymentMethodWrapper> updatePaymentMethod(@Header("Authorization") String token, @Url String url,
                                                   @Body CreatePaymentRequestImpl request);

    /**
     * Sends the update object as the body through the converter and returns the consumer as the
     * server now holds it.
     */
    @Headers("Accept: application/vnd.amwell-v11.2+json")
    @PUT
    Call<ConsumerWrapper> updateConsumer(@Header("Authorization") String token, @Url String url,
                                         @Body ConsumerUpdateImpl request);

    @GET
    @Headers("Accept: application/json")
    Call<PaymentMethodWrapper> getPaymentMethod(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<NotificationsWrapper> getNotifications(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<SubscriptionWrapper> getInsuranceSubscription(@Header("Authorization") String token, @Url String url);

    /**
     * ignoreEligibility is a String, not a boolean, so the caller chooses its exact text. Patient
     * data uses the bare names firstName, lastName, middleInitial, gender and dob, and
     * subscriberRelation goes out as relationshipToSubscriber. Any null argument is omitted from
     * the form.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<SubscriptionWrapper> updateInsuranceSubscription(@Header("Authorization") String token, @Url String url,
                                                          @Field("id") String id,
                                                          @Field("healthPlanId") String healthPlanId,
                                                          @Field("subscriberId") String subscriberId,
                                                          @Field("subscriberSuffix") String subscriberSuffix,
                                                          @Field("primarySubscriberFirstName") String primarySubscriberFirstName,
                                                          @Field("primarySubscriberLastName") String primarySubscriberLastName,
                                                          @Field("primarySubscriberDob") String primarySubscriberDob,
                                                          @Field("relationshipToSubscriber") String subscriberRelation,
                                                          @Field("eligibilityRequestId") String eligibilityRequestId,
                                                          @Field("ignoreEligibility") String ignoreEligibility,
                                                          @Field("firstName") String patientFirstName,
                                                          @Field("lastName") String patientLastName,
                                                          @Field("middleInitial") String patientMiddleInitial,
                                                          @Field("gender") String patientGender,
                                                          @Field("dob") String patientDob);

    /**
     * Returns an RxJava Observable instead of a Call. This works only if an RxJava 2 call adapter
     * is registered on the Retrofit instance; without one, creating this method fails. The request
     * runs when the Observable is subscribed, not when the method is called.
     */
    @GET
    @Headers("Accept: application/json")
    Observable<EligibilityCheckWrapper> checkEligibilityStatus(@Header("Authorization") String token, @Url String url);


    @GET
    @Headers("Accept: application/json")
    Call<MedicationsWrapper> getMedications(@Header("Authorization") String token, @Url String url);

    /**
     * Encoded like updateConditions: one medications field per element, and no field for an empty
     * list.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateMedications(@Header("Authorization") String token, @Url String url,
                                 @Field("medications") List<String> medications);

    @GET
    @Headers("Accept: application/json")
    Call<HealthSummaryWrapper> getHealthSummary(@Header("Authorization") String token, @Url String url);

    /**
     * A null trackerId, date or timeZone is omitted from the query; deleteTrackers takes the same
     * four parameters.
     */
    @GET
    @Headers("Accept: application/json")
    Call<TrackersWrapper> searchTrackers(@Header("Authorization") String token, @Url String url,
                                         @Query("trackerId") String trackerId,
                                         @Query("startDate") String startDate,
                                         @Query("endDate") String endDate,
                                         @Query("timeZone") String timeZone);

    @GET
    @Headers("Accept: application/json")
    Call<TrackerTemplatesWrapper> searchTrackerTemplates(@Header("Authorization") String token, @Url String url,
                                                         @Query("tracker") String tracker);

    /**
     * The DELETE carries its filters in the query string, so a call with every filter null sends
     * the bare url.
     */
    @DELETE
    @Headers("Accept: application/json")
    Call<Void> deleteTrackers(@Header("Authorization") String token, @Url String url,
                              @Query("trackerId") String trackerId,
                              @Query("startDate") String startDate,
                              @Query("endDate") String endDate,
                              @Query("timeZone") String timeZone);

    /**
     * The trackers request object is serialised as the body, and only the status is read back.
     */
    @Headers("Accept: application/json")
    @POST
    Call<Void> addTrackers(@Header("Authorization") String token, @Url String url,
                           @Body TrackersRequestImpl request);

    /**
     * Both the message id and its type go in the query, and either one is omitted when null.
     */
    @GET
    @Headers("Accept: application/json")
    Call<MessageDetailWrapper> getMessageDetail(@Header("Authorization") String token, @Url String url,
                                                @Query("messageId") String messageId,
                                                @Query("messageType") String messageType);

    /**
     * Retrofit turns the SortOrder value into text with its string conversion, which by default is
     * the enum's toString.
     */
    @GET
    @Headers("Accept: application/json")
    Call<DocumentRecordsWrapper> getDocumentRecords(@Header("Authorization") String token,
                                                    @Url String url, @Query("sortOrder") SortOrder sortOrder);

    /**
     * Builds the form for a new dependent. uid is sent as sdkUserId. performDependentCheck is
     * boxed, so null leaves the flag out, while true or false is sent as text.
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<DependentWrapper> enrollDependent(@Header("Authorization") String token, @Url String url,
                                           @Field("memberId") String memberId,
                                           @Field("firstName") String firstName,
                                           @Field("middleInitial") String middleInitial,
                                           @Field("lastName") String lastName,
                                           @Field("gender") String gender,
                                           @Field("dob") String dob,
                                           @Field("sourceId") String sourceId,
                                           @Field("sdkUserId") String uid,
                                           @Field("performDependentCheck") Boolean performDependentCheck);

    @GET
    @Headers("Accept: application/json")
    Call<DependentAccessRequestAnswerWrapper> getDependentAccessRequests(@Header("Authorization") String token, @Url String url);

    @GET
    @Headers("Accept: application/json")
    Call<DependentListWrapper> getDependents(@Header("Authorization") String token, @Url String url);

    /**
     * Takes the enrollDependent fields minus memberId and performDependentCheck; the dependent to
     * change is named by the url.
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<DependentWrapper> updateDependent(@Header("Authorization") String token, @Url String url,
                                           @Field("firstName") String firstName,
                                           @Field("middleInitial") String middleInitial,
                                           @Field("lastName") String lastName,
                                           @Field("gender") String gender,
                                           @Field("dob") String dob,
                                           @Field("sourceId") String sourceId,
                                           @Field("sdkUserId") String uid);

    /**
     * Sends a single serviceKey field and reads no response body.
     */
    @PUT
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<Void> addServiceKey(@Header("Authorization") String token, @Url String url,
                             @Field("serviceKey") String serviceKey);

    @Multipart
    @POST
    @Headers("Accept: application/json")
    Call<DocumentRecordWrapper> addDocumentRecord(@Header("Authorization") String token, @Url String url,
                                                  @Part("filename") RequestBody filename,
                                                  @Part("media") RequestBody media,
                                                  @Part("engagementId") RequestBody engagementId,
                                                  @Part("comment") RequestBody comment);

    /**
     * The record to delete is identified by the url alone.
     */
    @DELETE
    @Headers("Accept: application/json")
    Call<Void> removeDocumentRecord(@Header("Authorization") String token, @Url String url);

    /**
     * lastName and dob are sent in the query string of a GET, not in a form body.
     */
    @GET
    @Headers("Accept: application/json")
    Call<RecoverEmailResponseWrapper> recoverEmail(@Header("Authorization") String token,
                                                   @Url String url, @Query("lastName") String lastName,
                                                   @Query("dob") String dob);

    /**
     * Overload of getVisitReportDetail that also sends visitId as a query parameter and parses
     * into the same wrapper type.
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitReportDetailWrapper> getVisitReportDetail(@Header("Authorization") String token, @Url String url,
                                                        @Query("visitId") String visitId);

    /**
     * Overload of getVisitReportAttachment that sends the visit id under the query name
     * engagementId. It is buffered the same way, and the caller must close the body.
     */
    @GET
    @Headers("Accept: application/json")
    Call<ResponseBody> getVisitReportAttachment(@Header("Authorization") String token, @Url String url,
                                                @Query("engagementId") String visitId);
}
