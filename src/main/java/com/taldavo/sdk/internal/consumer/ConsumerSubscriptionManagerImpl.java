/*
 * Reads, validates and updates a consumer's insurance subscription over REST, taking the service
 * URL from the consumer's "insurance" link and a user auth token for that URL. A first update is
 * enqueued with EligibilityUpdateCallback. updateSubscriptionPostEligibility sends a second update
 * that carries the eligibility request id, with SubscriptionUpdateCallback.
 * startEligibilityCheckPolling polls a status link on a timer and keeps the Disposable in
 * eligibilityPollSubscription so cancelEligibilityPolling can stop it. Health plans and
 * relationships come from the SDK's initialization data, and validation records field keys mapped
 * to error codes in a map the caller supplies.
 */
package com.taldavo.sdk.internal.consumer;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.insurance.HealthPlan;
import com.taldavo.sdk.entity.insurance.Relationship;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.insurance.EligibilityResponse;
import com.taldavo.sdk.internal.entity.insurance.HealthPlanImpl;
import com.taldavo.sdk.internal.entity.insurance.SubscriptionUpdateRequestImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.ConsumerSubscriptionManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.manager.helper.SdkImageLoader;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * The implementation of {@link ConsumerSubscriptionManager} used to read, validate and update the
 * insurance {@link Subscription} of a consumer.
 *
 * @see Subscription
 */
public class ConsumerSubscriptionManagerImpl extends AbstractSdkOperation implements
    ConsumerSubscriptionManager {

  /**
   * Tag passed to AppLogger for this class's debug messages.
   */
  static final String LOG_TAG = "com.taldavo.sdk.internal.c.A";

  /**
   * Handle of the running eligibility poll, set by startEligibilityCheckPolling and set back to
   * null by cancelEligibilityPolling after disposal.
   */
  private Disposable eligibilityPollSubscription;

  public ConsumerSubscriptionManagerImpl(final AWSDK sdk) {
    super(sdk);
  }

  /**
   * Cancels an ongoing eligibility check poll, if any.
   */
  final void cancelEligibilityPolling() {
    // Disposes only a poll that exists and is still active; because the field is then nulled, a
    // second call, or a call with no poll, does nothing.
    if (this.eligibilityPollSubscription != null && !this.eligibilityPollSubscription
        .isDisposed()) {
      this.eligibilityPollSubscription.dispose();
      this.eligibilityPollSubscription = null;
      AppLogger.debug(LOG_TAG, "eligibility check polling canceled");
    }
  }

  @Override
  public List<HealthPlan> getHealthPlans() {
    // The double cast through a raw List reinterprets the initialization list as List<HealthPlan>;
    // it is unchecked, so the element types are not verified here.
    return (List<HealthPlan>) (List) getSdkImpl().getInitialization().getHealthPlans();
  }

  /**
   * Attempts to acquire the {@link Subscription} associated with this Consumer's account.
   *
   * @param consumer The consumer whose subscription is retrieved.
   * @param callback The callback to be notified upon completion.
   */
  @Override
  public void getInsuranceSubscription(final Consumer consumer,
      final SDKCallback<Subscription, SDKError> callback) {

    AppLogger.debug(LOG_TAG, "getInsuranceSubscription starting");

    // The insurance link's URL is both the base for the API and, through getEndpoint, the endpoint
    // of the request, and the token is looked up for that same URL.
    String serviceUrl =
        ((AbsSDKEntity) consumer).getLink("insurance").getUrl();
    String token = getUserAuth(serviceUrl);

    // The token and the insurance link are both checked before the API is created or any call is
    // enqueued.
    Validator.validate(
        new Validator.TokenCheck(token),
        new Validator.LinkCheck((AbsSDKEntity) consumer, "insurance"));

    ConsumerAPI api = apiFactory.createApi(serviceUrl, ConsumerAPI.class);
    Call<SubscriptionWrapper> call =
        api.getInsuranceSubscription(token, getEndpoint(serviceUrl));
    // The request runs asynchronously, so this method returns before any response and the outcome
    // reaches callback later through RestCallback.
    call.enqueue(new RestCallback<>(callback));
  }

  @Override
  public SubscriptionUpdateRequest getNewSubscriptionUpdateRequest(final Consumer consumer,
      final boolean ignoreEligibilityChecks) {
    return new SubscriptionUpdateRequestImpl(consumer, ignoreEligibilityChecks);
  }

  @Override
  public List<Relationship> getRelationships() {
    // Same unchecked raw-List cast as getHealthPlans, applied to the relationships list.
    return (List<Relationship>) (List) getSdkImpl().getInitialization().getRelationshipsToSubscriber();
  }

  @Override
  public SdkImageLoader.Builder newImageLoader(final HealthPlan healthPlan,
      final ImageView imageView) {
    // Rejects a plan without a card image before the "cardImage" link is read; the check reports
    // CardImageRequirement's failure message.
    Validator.validate(new CardImageRequirement(healthPlan));
    return newImageLoader(((HealthPlanImpl) healthPlan).getLink(
        "cardImage").getUrl(), imageView);
  }

  /**
   * Attempts to update a subscription
   *
   * @param subscriptionUpdateRequest The expanded set of parameters
   * @param callback The callback to be notified upon completion.
   */
  @Override
  public void updateInsuranceSubscription(final SubscriptionUpdateRequest subscriptionUpdateRequest,
      final SDKValidatedCallback<Void, SDKError> callback) {

    AppLogger.debug(LOG_TAG, "updateInsuranceSubscription starting");

    // The cast requires the request's consumer to be a ConsumerImpl, whose insurance link, id and
    // personal fields feed the call below.
    ConsumerImpl consumer = (ConsumerImpl) subscriptionUpdateRequest.getConsumer();
    String serviceUrl =
        consumer.getLink("insurance").getUrl();
    String token = getUserAuth(serviceUrl);

    Validator.validate(
        new Validator.TokenCheck(token),
        new Validator.LinkCheck(consumer, "insurance"));

    ConsumerAPI api = apiFactory.createApi(serviceUrl, ConsumerAPI.class);
    Subscription subscription = subscriptionUpdateRequest.getSubscription();
    // Arguments are positional: a missing health plan or relationship is sent as null, a missing
    // primary subscriber birth date as an empty string, and the relationship as its integer value
    // in text, so value 2 becomes "2". The slot that updateSubscriptionPostEligibility fills with
    // the eligibility request id is null here, and the ignore flag becomes "true" or "false".
    final Call<SubscriptionWrapper> call =
        api.updateInsuranceSubscription(token, getEndpoint(serviceUrl),
            consumer.getId().getEncryptedId(),
            subscription.getHealthPlan() != null ? ((AbsIdEntity) subscription.getHealthPlan())
                .getId().getEncryptedId() : null,
            subscription.getSubscriberId(),
            subscription.getSubscriberSuffix(),
            subscription.getPrimarySubscriberFirstName(),
            subscription.getPrimarySubscriberLastName(),
            subscription.getPrimarySubscriberDateOfBirth() != null ? subscription
                .getPrimarySubscriberDateOfBirth().toString() : "",
            subscription.getRelationship() != null ? Integer
                .toString(subscription.getRelationship().getValue()) : null,
            null,
            Boolean.toString(subscriptionUpdateRequest.ignoreEligibilityChecks()),
            consumer.getFirstName(),
            consumer.getLastName(),
            consumer.getMiddleInitial(),
            consumer.getGender(),
            consumer.getDob().toString());
    // EligibilityUpdateCallback receives this manager, the consumer and the subscription, which
    // are the same values updateSubscriptionPostEligibility and startEligibilityCheckPolling take.
    call.enqueue(
        new EligibilityUpdateCallback(this, callback, consumer,
            subscription, callback));
  }

  @Override
  public void validateSubscriptionUpdateRequest(final SubscriptionUpdateRequest request,
      Map<String, String> errorMap) {
    // A subscription that reports itself clear skips field validation, so no errors are added for
    // it.
    if (!request.getSubscription().isClear()) {
      validateSubscription(request.getSubscription(), errorMap);
    }
    // Runs whether or not validation ran, using the map as it stands afterwards.
    trackEvent("subscriptionUpdateRequest.subscription", errorMap);
  }

  @Override
  public SubscriptionUpdateRequest getNewSubscriptionUpdateRequest(final Consumer consumer,
      VisitContext visitContext) {
    return new SubscriptionUpdateRequestImpl(consumer, visitContext);
  }

  /**
   * Perform the update of the Subscription after the eligibility check.
   *
   * @param eligibilityResponse The result of the eligibility check
   * @param consumer The consumer for which to update the subscription
   * @param subscription The subscription to be update
   * @param callback Callback to notify upon completion.
   */
  final void updateSubscriptionPostEligibility(final EligibilityResponse eligibilityResponse,
      final Consumer consumer,
      final Subscription subscription,
      final SDKCallback<Void, SDKError> callback) {
    AppLogger.debug(LOG_TAG, "updateSubscriptionPostEligibility starting");

    // No Validator checks run here before the request is built.
    String serviceUrl =
        ((AbsSDKEntity) consumer).getLink("insurance").getUrl();
    ConsumerAPI api = apiFactory.createApi(serviceUrl, ConsumerAPI.class);
    String token = getUserAuth(serviceUrl);

    // Each subscription field is guarded against a null subscription, which sends nulls, including
    // for the birth date that the first update sends as "". The eligibility request id comes from
    // the response, and the ignore flag is always "false".
    Call<SubscriptionWrapper> call =
        api.updateInsuranceSubscription(token, getEndpoint(serviceUrl),
            ((AbsIdEntity) consumer).getId().getEncryptedId(),
            subscription != null && subscription.getHealthPlan() != null ? ((AbsIdEntity) subscription
                .getHealthPlan()).getId().getEncryptedId() : null,
            subscription != null ? subscription.getSubscriberId() : null,
            subscription != null ? subscription.getSubscriberSuffix() : null,
            subscription != null ? subscription.getPrimarySubscriberFirstName() : null,
            subscription != null ? subscription.getPrimarySubscriberLastName() : null,
            subscription != null ? subscription.getPrimarySubscriberDateOfBirth() != null
                ? subscription.getPrimarySubscriberDateOfBirth().toString() : ""
                : null,
            subscription != null && subscription.getRelationship() != null ? Integer
                .toString(subscription.getRelationship().getValue()) : null,
            eligibilityResponse.getEligibilityRequestId(),
            Boolean.toString(false),
            consumer.getFirstName(),
            consumer.getLastName(),
            consumer.getMiddleInitial(),
            consumer.getGender().toString(),
            consumer.getDob().toString());
    // SubscriptionUpdateCallback handles the outcome of this second update request.
    call.enqueue(
        new SubscriptionUpdateCallback(this, callback, consumer,
            subscription, callback));
  }

  /**
   * Each field key is written at most once, since the competing codes for one key sit in
   * if/else-if branches.
   */
  private void validateSubscription(Subscription subscription, Map<String, String> errorMap) {
    HealthPlan hp = subscription.getHealthPlan();
    // A null plan gives FIELD_REQUIRED and a feed-controlled plan gives FIELD_INVALID_SELECTION,
    // but the plan-dependent checks below still run for a feed-controlled plan.
    if (hp == null) {
      errorMap.put("subscriptionUpdateRequest.subscription.healthPlan",
          "FIELD_REQUIRED");
    } else if (hp.isFeedControlled()) {
      errorMap.put("subscriptionUpdateRequest.subscription.healthPlan",
          "FIELD_INVALID_SELECTION");
    }
    if (hp != null) {
      // An empty or null pattern accepts any non-empty id. Pattern.matches must match the whole
      // id, so "[A-Z]{3}\\d+" accepts "ABC123" but rejects "ABC123X".
      String pattern = hp.getPayerInfo().getSubscriberIdPattern();
      String id = subscription.getSubscriberId();
      if (TextUtils.isEmpty(id)) {
        errorMap.put("subscriptionUpdateRequest.subscription.subscriberId",
            "FIELD_REQUIRED");
      } else if (!(TextUtils.isEmpty(pattern) || Pattern.matches(pattern, id))) {
        errorMap.put("subscriptionUpdateRequest.subscription.subscriberId",
            "FIELD_INVALID_FORMAT");
      }

      // A suffix is required only when the selected plan uses one.
      if (hp.isUsesSuffix() && TextUtils.isEmpty(subscription.getSubscriberSuffix())) {
        errorMap.put("subscriptionUpdateRequest.subscription.subscriberSuffix",
            "FIELD_REQUIRED");
      }
    }
    // The relationship is required whether or not a plan was chosen.
    if (subscription.getRelationship() == null) {
      errorMap.put("subscriptionUpdateRequest.subscription.relationship",
          "FIELD_REQUIRED");
    } else {
      // Any relationship value other than 1 requires the primary subscriber's first name, last
      // name and a valid birth date; with value 1 none of them are checked.
      if (subscription.getRelationship().getValue() != 1) {
        if (!Validator
            .isNotEmpty(subscription.getPrimarySubscriberFirstName())) {
          errorMap.put(
              "subscriptionUpdateRequest.subscription.primarySubscriberFirstName",
              "FIELD_REQUIRED");
        }
        if (!Validator
            .isNotEmpty(subscription.getPrimarySubscriberLastName())) {
          errorMap.put(
              "subscriptionUpdateRequest.subscription.primarySubscriberLastName",
              "FIELD_REQUIRED");
        }
        // A missing date gives FIELD_REQUIRED, and a present date that fails isValidDate gives
        // FIELD_INVALID_FORMAT.
        if (subscription.getPrimarySubscriberDateOfBirth() == null) {
          errorMap.put(
              "subscriptionUpdateRequest.subscription.primarySubscriberDateOfBirth",
              "FIELD_REQUIRED");
        } else if (!subscription.getPrimarySubscriberDateOfBirth().isValidDate()) {
          errorMap.put(
              "subscriptionUpdateRequest.subscription.primarySubscriberDateOfBirth",
              "FIELD_INVALID_FORMAT");
        }
      }
    }
  }

  /**
   * Poll the endpoint returned in a successful call to
   * {@link ConsumerSubscriptionManager#updateInsuranceSubscription(SubscriptionUpdateRequest,
   * SDKValidatedCallback)} to determine the status of the asynchronous eligibility check, including
   * the result of the check.
   *
   * @param eligibilityResponse The response of the subscription update
   * @param consumer The consumer for which to update the subscription
   * @param subscription The subscription to update
   * @param callback Callback to notify upon completion
   */
  final void startEligibilityCheckPolling(final EligibilityResponse eligibilityResponse,
      final Consumer consumer,
      final Subscription subscription,
      final SDKCallback<Void, SDKError> callback) {

    AppLogger.debug(LOG_TAG, "startEligibilityCheckPolling starting");

    // Interval and retry count are read from integer app resources each time polling starts.
    int delay =
        getSdkImpl().getApplicationContext().getResources()
            .getInteger(R.integer.awsdk_eligibility_check_poll_interval_ms);
    long retries =
        getSdkImpl().getApplicationContext().getResources()
            .getInteger(R.integer.awsdk_eligibility_check_poll_retries);

    // Polls the response's "status" link through an API built by createPollingApi rather than
    // createApi.
    String serviceUrl = eligibilityResponse.getLink("status").getUrl();
    ConsumerAPI statusApi = apiFactory.createPollingApi(serviceUrl, ConsumerAPI.class);

    // interval with an initial delay of 0 ticks at once and then every delay ms on the AsyncTask
    // thread pool; with delay 1000, ticks come at 0, 1000 and 2000 ms. EligibilityStatusRetry,
    // given the retry count, maps each tick to a status request, and results and errors are
    // delivered on the main thread.
    eligibilityPollSubscription = Observable.interval(0L, delay, TimeUnit.MILLISECONDS,
        Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
        .flatMap(new EligibilityStatusRetry(this, statusApi, serviceUrl, retries))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new EligibilityCheckConsumer(this, callback, eligibilityResponse, consumer,
                subscription), new EligibilityErrorHandler(this, callback));
  }

  /**
   * A Validator check that passes only when the plan has a card image; newImageLoader uses it.
   */
  static class CardImageRequirement extends Validator.BooleanCheck {

    CardImageRequirement(HealthPlan entity) {
      super(entity.hasCardImage());
    }

    @Override
    public String getFailureMessage() {
      return "Health Plan does not have card image";
    }
  }

}
