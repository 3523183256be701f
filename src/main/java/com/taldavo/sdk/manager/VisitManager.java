package com.taldavo.sdk.manager;

import android.content.Intent;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.VisitSearchRequest;
import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.SpeedPass;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.entity.visit.VisitSummary;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * VisitManager is the manager used for visits. This manager provides methods to search for, start, and manage visits.
 */
public interface VisitManager {

  /**
   * @return a VisitSearchRequest, which can be used to search for visits
   */
  VisitSearchRequest newVisitSearchRequest();

  /**
   * Searches for and returns visits based on a searchRequest
   *
   * @param consumer      The Consumer
   * @param searchRequest The request with filtering criteria
   * @param callback      The callback containing the list of Visits
   */
  void searchVisits(Consumer consumer, VisitSearchRequest searchRequest,
                    SDKCallback<List<Visit>, SDKError> callback);

  /**
   * Returns a VisitContext for this Consumer for an on-demand specialty
   *
   * @param consumer               The Consumer
   * @param onDemandSpecialty      The OnDemandSpecialty
   * @param startNewVisitCallback  The callback containing the VisitContext
   */
  void getVisitContext(final Consumer consumer,
                       final OnDemandSpecialty onDemandSpecialty,
                       final SDKCallback<VisitContext, SDKError> startNewVisitCallback);

  /**
   * Returns a VisitContext for this Consumer for a new visit with a provider
   *
   * @param consumer               The Consumer
   * @param providerInfo           The ProviderInfo
   * @param startNewVisitCallback  The callback containing the VisitContext
   */
  void getVisitContext(final Consumer consumer,
                       final ProviderInfo providerInfo,
                       final SDKCallback<VisitContext, SDKError> startNewVisitCallback);

  /**
   * Returns a VisitContext for an appointment
   *
   * @param appointment                The Appointment
   * @param startAppointmentVisitCallback The callback containing the VisitContext
   */
  void getVisitContext(final Appointment appointment,
                       final SDKCallback<VisitContext, SDKError> startAppointmentVisitCallback);

  /**
   * Validates the VisitContext, putting any errors into the map.
   *
   * @param visitContext The VisitContext to validate
   * @param errorsMap    The map receiving the validation errors
   */
  void validateVisitContext(VisitContext visitContext, Map<String, String> errorsMap);

  /**
   * Starts a visit built by buildVisit.
   *
   * @param visit              The Visit to start
   * @param location           The consumer's location
   * @param intentForWebView   The intent used for the visit
   * @param startVisitCallback The callback
   */
  void startVisit(final Visit visit,
                  final Address location,
                  final Intent intentForWebView,
                  final StartVisitCallback startVisitCallback);

  /**
   * Returns a SpeedPass for a SpeedPass-eligible engagement.
   *
   * @param consumer               The Consumer
   * @param onDemandSpecialty      The OnDemandSpecialty
   * @param providerInfo           The ProviderInfo
   * @param getSpeedPassEligibleEngagementCallback The Callback containing a SpeedPass
   */
  void getSpeedPassEligibleEngagement(final Consumer consumer,
                                      final OnDemandSpecialty onDemandSpecialty,
                                      final ProviderInfo providerInfo,
                                      final SDKCallback<SpeedPass, SDKError> getSpeedPassEligibleEngagementCallback);

  /**
   * Builds a Visit from a VisitContext.
   *
   * @param visitContext the VisitContext returned by getVisitContext
   * @param callback     the callback containing the built Visit for this VisitContext
   */
  void buildVisit(VisitContext visitContext,
                  final SDKValidatedCallback<Visit, SDKError> callback);

  /**
   * Builds a Visit from a SpeedPass.
   *
   * @param speedPass the speed pass obtained by calling getSpeedPassEligibleEngagement
   * @param callback  the callback containing the built Visit for this SpeedPass
   */
  void buildVisit(SpeedPass speedPass,
                  final SDKValidatedCallback<Visit, SDKError> callback);

  /**
   * Generates an Intent to re-enter an in-progress visit.
   *
   * @param visit The visit for which the caller would like to create an Intent to re-enter
   * @param vit   The intent to base the result on
   * @param onResponseIntent The callback containing the Intent
   */
  void generateIntentForInProgressVisit(final Visit visit, final Intent vit,
                                        final SDKCallback<Intent, SDKError> onResponseIntent);

  /**
   * Sends the consumer's answer to a feedback question for a visit. Field errors arrive through
   * onValidationFailure on the callback, keyed by VALIDATION_CONSUMER_FEEDBACK_QUESTION or
   * VALIDATION_CFQ_ANSWER.
   */
  void sendVisitFeedback(Visit visit, ConsumerFeedbackQuestion feedback, SDKValidatedCallback<Void, SDKError> callback);

  /**
   * Validates a feedback answer on the spot and puts any errors into errorsMap. Running this
   * before sendVisitFeedback lets a UI show field errors without a server round trip; an empty map
   * afterward means no errors were found.
   */
  void validateConsumerFeedbackQuestion(ConsumerFeedbackQuestion consumerFeedbackQuestion,
      Map<String, String> errorsMap);


  /**
   * Abandons the guest conference started by startGuestConference. It takes no argument and no
   * callback, so it acts on whatever conference is currently held and gives no confirmation back.
   */
  void abandonGuestConference();
  /**
   * Start a guest consumer (one that was not registered) to go into a conference
   *
   * @param sdkLaunchParams     sdk params
   * @param consumerFirstName first name, optional
   * @param consumerLastName last name, optional
   * @param pgcCallback       conference event callbacks
   */
  void startGuestConference(final SDKLaunchParams sdkLaunchParams,
                            final String consumerFirstName,
                            final String consumerLastName,
                            final Intent vit,
                            final StartConferenceCallback pgcCallback);

  /**
   * Starts match-making for a Visit within a practice.
   *
   * @param visit                         Visit
   * @param practice                      The Practice
   * @param providerTypes                 The set of Provider types
   * @param mmcCallback                   MatchmakerCallback
   */
  void startMatchmaking(Visit visit,
                        Practice practice,
                        Set<ProviderType> providerTypes,
                        MatchmakerCallback mmcCallback);

  /**
   * Starts match-making for a Visit.
   *
   * @param visit            Visit
   * @param mmcCallback      MatchmakerCallback
   */
  void startMatchmaking(Visit visit,
                        MatchmakerCallback mmcCallback);

  /**
   * Starts match-making for a VisitContext within a practice.
   *
   * @param visitContext  vc
   * @param practice      The Practice
   * @param providerTypes The set of Provider types
   * @param mmcCallback   MatchmakerCallback
   */
  void startMatchmaking(final VisitContext visitContext,
                        final Practice practice,
                        final Set<ProviderType> providerTypes,
                        final MatchmakerCallback mmcCallback);

  /**
   * Starts match-making for a VisitContext.
   *
   * @param visitContext vc
   * @param mmcCallback  MatchmakerCallback
   */
  void startMatchmaking(final VisitContext visitContext,
                        final MatchmakerCallback mmcCallback);

  /**
   * Cancels a currently running matchmaking session from a VisitContext.
   *
   * @param visitContext The VisitContext to cancel matchmaking on.
   * @param callback     The callback
   */
  void cancelMatchmaking(final VisitContext visitContext, SDKCallback<Void, SDKError> callback);

  /**
   * Cancels a currently running matchmaking session from a Visit.
   *
   * @param visit    The Visit to cancel matchmaking on.
   * @param callback The callback
   */
  void cancelMatchmaking(final Visit visit, SDKCallback<Void, SDKError> callback);

  /**
   * Finds the consumer's active visit, if any.
   *
   * @param currentConsumer The Consumer
   * @param callback        The callback containing the Visit object
   */
  void findActiveVisit(Consumer currentConsumer, final SDKCallback<Visit, SDKError> callback);

  /**
   * Requests an IVR call to the consumer.
   *
   * @param consumer      The Consumer
   * @param providerInfo  The ProviderInfo
   * @param consumerPhone The phone number to call
   * @param callback      The callback
   */
  void initiateIVRRequestCall(final Consumer consumer, final ProviderInfo providerInfo,
                              final String consumerPhone, SDKCallback<Void, SDKError> callback);

  /**
   * Request a retry of the last IVR Request Callback Call.
   *
   * @param visit    The visit containing the last IVRRequestStatus
   * @param callback The callback
   */
  void retryIVRCallback(final Visit visit, SDKCallback<Void, SDKError> callback);

  /**
   * Cancels the IVR callback that is pending for this visit. The callback only reports whether the
   * cancellation request completed.
   */
  void cancelIVR(final Visit visit, SDKCallback<Void, SDKError> callback);

  /**
   * Watches the IVR status of this visit and reports changes through the IVRCallback. Unlike the
   * one-shot SDKCallback calls, this callback can fire more than once.
   */
  void monitorIVRStatus(final Visit visit, IVRCallback callback);

  /**
   * Accepts the decline of the visit and its transfer.
   *
   * @param visit    the visit
   * @param callback the transfer callback
   */
  void acceptDeclineAndTransfer(Visit visit,
                                VisitTransferCallback callback);

  /**
   * Accept the post-visit transfer.
   *
   * @param visit        Visit
   * @param callback     triggered
   */
  void acceptPostVisitTransfer(Visit visit, VisitTransferCallback callback);

  /**
   * Decline the suggested transfer
   *
   * @param visit        Visit
   * @param doNotify     Whether or not to send an update to the Provider.
   * @param callback     triggered
   */
  void declineTransfer(Visit visit, boolean doNotify, SDKCallback<Void, SDKError> callback);

  /**
   * Accept the suggested transfer
   *
   * @param visit        Visit
   * @param callback     call back
   */
  void acceptSuggestedTransfer(Visit visit, VisitTransferCallback callback);

  /**
   * Accept the Find First Available transfer suggestion
   *
   * @param visit    Visit
   * @param callback The callback
   */
  void acceptFindFirstAvailableTransferVisitSuggestion(final Visit visit,
                                                       final SDKCallback<Void, SDKError> callback);

  /**
   * Decline suggested Find First Available
   *
   * @param visit          Visit
   * @param notifyConsumer Whether or not to notify
   * @param callback       The callback
   */
  void declineFindFirstAvailableSuggestion(Visit visit,
                                           boolean notifyConsumer,
                                           SDKCallback<Void, SDKError> callback);

  /**
   * Ends a visit.
   *
   * @param visit    The Visit you'd like to end
   * @param callback The callback containing the full Visit object
   */
  void endVisit(Visit visit, SDKCallback<Visit, SDKError> callback);

  /**
   * Abandons the current visit.
   */
  void abandonCurrentVisit();

  /**
   * Cancels an upcoming visit
   *
   * @param visit    The Visit to cancel
   * @param callback The callback
   */
  void cancelVisit(Visit visit, SDKCallback<Void, SDKError> callback);

  /**
   * Gets a summary of the visit.
   *
   * @param visit The Visit for the summary
   * @param callback  The callback containing the VisitSummary
   */
  void getVisitSummary(Visit visit,
                       SDKCallback<VisitSummary, SDKError> callback);

  /**
   * Sets up waiting room alerts for the consumer.
   *
   * @param visit         the visit
   * @param number        the phone number
   * @param sendTexts     whether to send texts
   * @param sendEmails    whether to send emails
   * @param callback      The callback
   */
  void setupWaitingRoomAlerts(Visit visit, final String number, final boolean sendTexts,
                              final boolean sendEmails,
                              SDKValidatedCallback<Void, SDKError> callback);

  /**
   * Sends the visit summary report to one or more user emails.
   *
   * @param visit        The Visit
   * @param toEmails     The Set of String with emails to send
   * @param ccEmails     The Set of String with emails to cc:
   * @param sendToSiteAdmin  Boolean flag for the report
   * @param callback     The callback
   */
  void sendVisitSummaryReport(Visit visit,
                              Set<String> toEmails,
                              Set<String> ccEmails,
                              boolean sendToSiteAdmin,
                              SDKValidatedCallback<Void, SDKError> callback);

  /**
   * Sends the visit summary report to one or more user emails.
   *
   * @param visit        The Visit
   * @param emails       The Set of String with emails to send
   * @param sendToSiteAdmin  Boolean flag for the report
   * @param callback     The callback
   */
  void sendVisitSummaryReport(Visit visit,
                              Set<String> emails,
                              boolean sendToSiteAdmin,
                              SDKValidatedCallback<Void, SDKError> callback);

  /**
   * Adds a chat message to the visit
   *
   * @param visit    The Visit
   * @param message  The chat message
   * @param callback The callback containing the ChatReport
   */
  void addChatMessage(Visit visit, String message, SDKCallback<ChatReport, SDKError> callback);

  /**
   * Applies a coupon code to an upcoming visit
   *
   * @param visit      The Visit you'd like to apply the coupon code
   * @param couponCode The Coupon code
   * @param callback       The callback
   */
  void applyCouponCode(Visit visit, String couponCode, SDKCallback<Void, SDKError> callback);

  /**
   * Sends the consumer's ratings for a visit
   *
   * @param visit          The Visit you'd like to send ratings
   * @param providerRating The rating for the provider
   * @param visitRating    The rating for the visit
   * @param callback       The callback
   */
  void sendRatings(Visit visit,
                   Integer providerRating,
                   Integer visitRating,
                   SDKCallback<Void, SDKError> callback);
}
