package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.visit.VisitRequest;
import com.taldavo.sdk.internal.entity.wrapper.ChatReportWrapper;
import com.taldavo.sdk.internal.entity.wrapper.GuestInvitesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SpeedPassWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VideoInvitationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitContextWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitCostWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitListWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitSummaryWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A {@link retrofit2.Retrofit} interface allowing access to the AW {@code Visit} namespace API.
 * <p>
 * This Retrofit interface allows us to
 * communicate with the AW {@code Visit} namespace API Endpoint.
 */
public interface VisitAPI {

    /**
     * Identifies API calls that start an AW {@code Visit}.
     *
     * @param accessToken      The access token.
     * @param url              The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> startVisit(@Header("Authorization") String accessToken, @Url String url,
                          @Field("accountId") String accountId,
                          @Field("engagementId") String engagementId,
                          @Field("locationAddress1") String address1,
                          @Field("locationAddress2") String address2,
                          @Field("locationCity") String city,
                          @Field("locationAddressState") String state,
                          @Field("locationZipCode") String zipCode,
                          @Field("deviceModel") String deviceModel,
                          @Field("deviceOS") String deviceOS,
                          @Field("connectionType") String connectionType,
                          @Field("networkType") String networkType,
                          @Field("isMatchmakingVisit") boolean isMatchmakingVisit,
                          @Field("inviteEmails") Set<String> inviteEmails,
                          @Field("providerId") String providerId,
                          @Field("firstAvailableSearchStartTime") String firstAvailableSearchStartTime,
                          @Field("firstAvailableSearchEndTime") String firstAvailableSearchEndTime,
                          @Field("providerSearchType") String providerSearchType,
                          @Field("preferredVendor") String preferredVendor);

    /**
     * Identifies API calls that create an AW {@code Visit}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param visit       The {@link VisitRequest} object.
     * @return Call&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<VisitWrapper> createVisit(@Header("Authorization") String accessToken,
                                   @Url String url, @Body VisitRequest visit);

    /**
     * Identifies API calls that update an AW {@code Visit}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param visit       The {@link VisitRequest} object.
     * @return Call&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    Call<VisitWrapper> updateVisit(@Header("Authorization") String accessToken,
                                   @Url String url, @Body VisitRequest visit);

    /**
     * Identifies API calls that initiate an IVR call.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param isProvider  Whether this request is provider initiated or consumer initiated.
     * @param isRetry     Whether this request is a retry of a previous failed IVR.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<Void> initiateIVRInternal(@Header("Authorization") String accessToken,
                                   @Url String url,
                                   @Query("isProvider") boolean isProvider,
                                   @Query("isRetry") boolean isRetry);

    /**
     * Identifies API calls that request an IVR call.
     *
     * @param accessToken the access token
     * @param url         The initiate ivr request call url
     * @param memberId    the member id
     * @param providerId  the provider id
     * @param phone       the customer's phone
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @POST
    @FormUrlEncoded
    Call<Void> initiateIVRRequestCall(@Header("Authorization") String accessToken,
                                      @Url String url,
                                      @Field("memberId") String memberId,
                                      @Field("providerId") String providerId,
                                      @Field("phoneNumber") String phone);

    /**
     * Identifies API calls that cancel an initiated IVR (either request or provider).
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    Call<Void> cancelIVR(@Header("Authorization") String accessToken,
                         @Url String url);

    /**
     * Identifies API calls that retrieve an AW {@code Visit} for the specified {@code visitOrdinal}.
     *
     * @param accessToken  The access token.
     * @param url          The URI endpoint for the AW {@code Visit} namespace API.
     * @param visitOrdinal Optional {@code visitOrdinal} value; specify {@code null} to exclude.
     * @return Call&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<VisitWrapper> getVisit(@Header("Authorization") String accessToken,
                                @Url String url, @Query("ordinal") Long visitOrdinal);

    /**
     * Identifies API calls that retrieve an AW {@code Visit} as an {@link Observable}.
     *
     * @param accessToken  The access token.
     * @param url          The URI endpoint for the AW {@code Visit} namespace API.
     * @param visitOrdinal Optional {@code visitOrdinal} value; specify {@code null} to exclude.
     * @return Observable&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Observable<VisitWrapper> getVisitRx(@Header("Authorization") String accessToken,
                                        @Url String url, @Query("ordinal") Long visitOrdinal);

    /**
     * Identifies API calls that cancel an AW {@code Visit}.
     *
     * @param accessToken   The access token.
     * @param url           The URI endpoint for the AW {@code Visit} namespace API.
     * @param isVideoFailed Whether this cancellation is triggered by a video failure.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @PUT
    Call<Void> cancelVisit(@Header("Authorization") String accessToken,
                           @Url String url, @Field("videoFailed") boolean isVideoFailed);

    /**
     * Identifies API calls that retrieve an AW {@code Visit} cost.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Observable&lt;VisitCostWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Observable<VisitCostWrapper> getVisitCost(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that retrieve an AW {@code Visit} summary.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;VisitSummaryWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<VisitSummaryWrapper> getVisitSummary(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that search for AW {@code Visit} records.
     *
     * @param accessToken     The access token.
     * @param url             The URI endpoint for the AW {@code Visit} namespace API.
     * @param startDate       optional start date for query
     * @param endDate         optional end date for query
     * @param sourceId        the source id for filtering
     * @param pageSize        optional number of results to return with each page
     * @param disposition     optional set of visit dispositions to filter by
     * @return Call&lt;VisitListWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<VisitListWrapper> searchVisits(@Header("Authorization") String accessToken, @Url String url,
                                        @Query("startDate") String startDate,
                                        @Query("endDate") String endDate,
                                        @Query("sourceId") String sourceId,
                                        @Query("pageSize") Integer pageSize,
                                        @Query("disposition") Set<String> disposition);

    /**
     * Identifies API calls that report video metrics for a visit.
     *
     * @param accessToken          The access token.
     * @param url                  The URI endpoint for the AW {@code Visit} namespace API.
     * @param isJoined             Boolean describing if the user connected to the video conference
     * @param isSignedIn           Boolean describing if the video conference was active
     * @param failureReason        String supplying reason visit was cancelled during interrupted, errored or successful video connection.
     * @param manualRetryCount     Integer quantifying number of times user manually retried visit.
     * @param autoRetryCount       Integer quantifying number of times user was auto retried into a visit.
     * @param vendor               String describing the platform of the video vendor such as OPENTOK or BLUEJEANS
     * @param isEndRequested       Boolean describing if call was ended by either consumer or provider
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> sendVideoMetrics(@Header("Authorization") String accessToken,
                                @Url String url,
                                @Field("isJoined") boolean isJoined,
                                @Field("isSignedIn") boolean isSignedIn,
                                @Field("videoFailureReason") String failureReason,
                                @Field("manualRetryCount") int manualRetryCount,
                                @Field("autoRetryCount") int autoRetryCount,
                                @Field("videoPlatform") String vendor,
                                @Field("isEndRequested") boolean isEndRequested);

    /**
     * Identifies API calls that return a connection status.
     *
     * @param accessToken  The access token.
     * @param url          The URI endpoint for the AW {@code Visit} namespace API.
     * @param accountId    The consumer's account id.
     * @param connected    Connection status String hydrated with status values of 'connecting','connected' and 'disconnected'
     * @param vendorId     String describing the vendor used for Guest Video sessions
     * @return Call&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<VisitWrapper> updateVisitConnectionStatus(@Header("Authorization") String accessToken,
                                                   @Url String url,
                                                   @Field("accountId") String accountId,
                                                   @Field("connected") String connected,
                                                   @Field("vendorId") String vendorId);

    /**
     * Identifies API calls that send video invites to guests.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code VideoInvitation} namespace API.
     * @param eMailAddrs  Invited guests' email addresses.
     * @return Call&lt;VideoInvitationWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @POST
    @FormUrlEncoded
    Call<VideoInvitationWrapper> inviteVideoGuests(@Header("Authorization") String accessToken,
                                                   @Url String url,
                                                   @Field("emails") List<String> eMailAddrs);

    /**
     * Identifies API calls that send a video invite to exactly one guest.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param eMailAddrs  Accepts one-and-only-one email address
     * @return Call&lt;VideoInvitationWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @POST
    @FormUrlEncoded
    Call<VideoInvitationWrapper> inviteVideoGuest(@Header("Authorization") String accessToken,
                                                  @Url String url,
                                                  @Field("email") String eMailAddrs);

    /**
     * Identifies API calls that retrieve the guest invites.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;GuestInvitesWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @POST
    Call<GuestInvitesWrapper> getGuestInvites(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that apply a coupon code to a visit.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param couponCode  The coupon code to apply.
     * @return Call&lt;VisitCostWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<VisitCostWrapper> applyCouponCode(@Header("Authorization") String accessToken, @Url String url, @Field("couponCode") String couponCode);

    /**
     * Identifies API calls that return consumer ratings for an ended consumer visit.
     *
     * @param accessToken      The access token.
     * @param url              The URI endpoint for the AW {@code Visit} namespace API.
     * @param providerRating   The consumer rating for the provider experience.
     * @param engagementRating The consumer rating for the engagement experience.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> applyConsumerRatings(@Header("Authorization") String accessToken, @Url String url,
                                    @Field("providerRating") Integer providerRating,
                                    @Field("engagementRating") Integer engagementRating);

    /**
     * Identifies API calls that end a consumer's visit.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    Call<Void> endVisit(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that return a visit context.
     *
     * @param accessToken          The access token.
     * @param url                  The URI endpoint for the AW {@code Visit} namespace API.
     * @param memberId             Member ID
     * @param providerId           Provider ID
     * @param onDemandSpecialtyId  On-Demand Specialty ID
     * @param engagementId         Engagement ID
     * @param ignorePropagation    Whether to ignore propagation
     * @return Call&lt;VisitContextWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<VisitContextWrapper> getVisitContext(@Header("Authorization") String accessToken, @Url String url,
                                              @Query("memberId") String memberId,
                                              @Query("providerId") String providerId,
                                              @Query("onDemandSpecialtyId") String onDemandSpecialtyId,
                                              @Query("engagementId") String engagementId,
                                              @Query("ignorePropagation") boolean ignorePropagation);

    /**
     * Identifies API calls that send a consumer's response to a visit extension suggest.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param isAccepted  true of accepted; false otherwise
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> extendVisit(@Header("Authorization") String accessToken, @Url String url, @Field("accepted") boolean isAccepted);

    /**
     * Identifies API calls that decline a consumer's response to a visit extension suggest.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    Call<Void> declineEndVisitSuggestion(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that send a consumer's response to a transfer visit suggest.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @PUT
    Call<Void> acceptFindFirstAvailableTransferVisitSuggestion(@Header("Authorization") String accessToken, @Url String url,
                                                               @Field("message") String message);

    /**
     * Identifies API calls that accept a consumer's response to a transfer visit suggest.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;VisitWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    Call<VisitWrapper> acceptTransferVisitSuggestion(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that decline a consumer's response to a transfer visit suggest.
     *
     * @param accessToken              The access token.
     * @param url                      The URI endpoint for the AW {@code Visit} namespace API.
     * @param dontSuggestTransferAgain true if not to suggest transfer again for this consumer; false otherwise
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> declineTransferVisitSuggestion(@Header("Authorization") String accessToken, @Url String url,
                                              @Field("dontSuggestTransferAgain") boolean dontSuggestTransferAgain);

    /**
     * Identifies API calls that send visit feedback
     *
     * @param accessToken      The access token.
     * @param url              The URI endpoint for the AW {@code Visit} namespace API.
     * @param feedbackQuestion A String describing the feedback question
     * @param feedbackResponse A String describing the feedback answer
     * @return Call
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @PUT
    Call<Void> sendVisitFeedback(@Header("Authorization") String accessToken,
                                 @Url String url,
                                 @Field("feedbackQuestion") String feedbackQuestion,
                                 @Field("feedbackAnswer") String feedbackResponse);

    /**
     * Identifies API calls to add chat message.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @param message     Add chat message
     * @param sequenceNo  order number of this chat message
     * @return Call
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @PUT
    Call<ChatReportWrapper> addChatMessage(@Header("Authorization") String accessToken,
                                           @Url String url,
                                           @Field("message") String message,
                                           @Field("ordinal") long sequenceNo);

    /**
     * Identifies API calls that send visit data (summary + health record + messages) to specified people
     *
     * @param accessToken   The access token.
     * @param url           The URI endpoint for the AW {@code Visit} namespace API.
     * @param sendToEmails  Email addresses
     * @param sendToFaxes   Fax numbers
     * @param isHipaaAgreed Indicates whether or not the patient has accepted the HIPPA requirements
     * @return Call&lt;Void&gt;
     */
    @PUT
    @FormUrlEncoded
    Call<Void> sendVisitSummaryReport(@Header("Authorization") String accessToken, @Url String url,
                                      @Field("emails") Set<String> sendToEmails,
                                      @Field("faxNumbers") Set<String> sendToFaxes,
                                      @Field("hipaaNoticeAccepted") boolean isHipaaAgreed);

    /**
     * Identifies API calls that set up the waiting room alerts.
     *
     * @param accessToken         The access token.
     * @param url                 The URI endpoint for the AW {@code Visit} namespace API.
     * @param providerReadyAlert  Whether to alert when the provider is ready
     * @param movedUpInQueueAlert Whether to alert when moved up in the queue
     * @param phoneNumber         The phone number for the alerts
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @PUT
    @FormUrlEncoded
    Call<Void> setupWaitingRoomAlerts(@Header("Authorization") String accessToken, @Url String url,
                                      @Field("providerReadyAlert") boolean providerReadyAlert,
                                      @Field("movedUpInQueueAlert") boolean movedUpInQueueAlert,
                                      @Field("phoneNumber") String phoneNumber);

    /**
     * Identifies API calls that cancel visit (only applies to Requests/Visits that have not been accepted).
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code Visit} namespace API.
     * @return Call&lt;Void&gt;
     */
    @Headers({"Accept: application/json"})
    @DELETE
    Call<Void> cancelMatchmaking(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that start matchmaking, search for a provider, and automatically create a visit.
     *
     * @param accessToken         The access token.
     * @param url                 The URI endpoint for the AW {@code Visit} namespace API.
     * @param matchmakerRequest The {@link MatchmakerRequest} object.
     * @return Call&lt;MatchmakingStatusWrapper&gt;
     */
    @Headers({"Accept: application/vnd.amwell-v3+json"})
    @POST
    Call<MatchmakingStatusWrapper> startMatchmaking(@Header("Authorization") String accessToken, @Url String url, @Body MatchmakerRequest matchmakerRequest);

    /**
     * Identifies API calls that search for the current status of matchmaking
     *
     * @param accessToken         The access token.
     * @param url                 The URL to hit for determining the matchmaking status.
     * @param languageSpoken      The preferred language of the provider
     * @param practiceId          The ID of the Practice that is used as the filter criteria
     * @param providerTypes       The specialty of the provider
     * @param onDemandSpecialtyId The ID of the On Demand Specialty that is used as the filter criteria
     * @return Observable&lt;MatchmakingStatusWrapper&gt;
     */
    @Headers({"Accept: application/vnd.amwell-v3+json"})
    @GET
    Observable<MatchmakingStatusWrapper> getMatchmakingStatus(@Header("Authorization") String accessToken, @Url String url,
                                                              @Query("languageSpoken") String languageSpoken,
                                                              @Query("practiceId") String practiceId,
                                                              @Query("providerTypes") Set<ProviderType> providerTypes,
                                                              @Query("onDemandSpecialtyId") String onDemandSpecialtyId);

    /**
     * Identifies API calls that check if the engagement is eligible for speed pass and optionally if the current/last visit is
     * eligible for a speed pass visit
     *
     * @param accessToken         The access token.
     * @param url                 The URL to hit for determining the speed pass status of the engagement.
     * @param onDemandSpecialtyId A String indicating the onDemandSpecialtyId of the member
     * @param providerId          A String indicating the providerId of the member
     * @return Call &lt;SpeedPassWrapper&gt;
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<SpeedPassWrapper> getSpeedPassEligibleEngagement(@Header("Authorization") String accessToken,
                                                          @Url String url,
                                                          @Query("onDemandSpecialtyId") String onDemandSpecialtyId,
                                                          @Query("providerId") String providerId);

    /**
     * Retrieves the video participant.
     *
     * @param url         The URI endpoint to retrieve VideoParticipant data.
     * @param accessToken The access token.
     * @return the vendor id, application id, session id, and token of the specific participant.
     */
    @Headers({"Accept: application/json"})
    @GET
    Observable<VideoParticipantWrapper> getVideoParticipant(@Header("Authorization") String accessToken,
                                                            @Url String url);

    /**
     * Creates a video participant.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint to create a new VideoParticipant.
     * @return VideoParticipantWrapper.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    Call<VideoParticipantWrapper> createVideoParticipant(@Header("Authorization") String accessToken,
                                                         @Url String url,
                                                         @Field("id") String participantID,
                                                         @Field("email") String participantEMail,
                                                         @Field("name") String participantName);

    /**
     * Updates the connection status of a video participant.
     *
     * @param accessToken      The access token.
     * @param url              The URI endpoint to update the VideoParticipant.
     * @param connectionStatus A String supplying whether participant is connecting, connected or disconnected.
     * @return VideoParticipantWrapper.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @PUT
    Call<VideoParticipantWrapper> updateVideoParticipantConnectionStatus(@Header("Authorization") String accessToken,
                                                                         @Url String url,
                                                                         @Field("connected") String connectionStatus);

    /**
     * Get Active Visit body.
     *
     * @param accessToken   The access token.
     * @param url           The URI endpoint to get active visit.
     * @return Call responseBodyCall.
     */
    @Headers({"Accept: application/json"})
    @GET
    Call<VisitWrapper>  findActiveVisit(@Header("Authorization") String accessToken,
                                                 @Url String url);
}
