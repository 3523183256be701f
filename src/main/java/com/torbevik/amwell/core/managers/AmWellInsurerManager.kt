package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.insurance.HealthPlan
import com.taldavo.sdk.entity.insurance.Relationship
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest
import com.taldavo.sdk.manager.SDKValidatedCallback

/**
 * Synchronous access to insurance data; only updateSubscription is asynchronous and it reports
 * through a callback rather than an Observable.
 */
interface AmWellInsurerManager {
    /**
     * Returns the subscriber relationship choices used when filling a SubscriptionUpdateRequest.
     */
    fun fetchRelationships(): List<Relationship>

    /**
     * Returns the health plans offered, to be picked from when updating a subscription.
     */
    fun fetchHealthPlans(): List<HealthPlan>

    /**
     * Provides the health plan subscription details for the [Consumer]
     *
     * @param consumer The [Consumer] object, particularly this is the Consumer that represents the
     * subscriber (Primary Insured Person) to the health plan.
     */
    fun getHealthPlan(consumer: Consumer): HealthPlan?

    /**
     * Retrieves an SDK populated [SubscriptionUpdateRequest]. Submits a new payload to
     * be parsed for updating the primary subscribers payment and Health plan details.
     *
     * @param consumer            The [Consumer] whose subscription details are requested.
     */
    fun getSubscriptionUpdateRequest(consumer: Consumer): SubscriptionUpdateRequest

    /**
     * Validates the object's fields and collects any possible errors if the validation failed.
     *
     * @param subscriptionUpdateRequest            The [SubscriptionUpdateRequest] object containing
     * subscription updates.
     * @param errors           an empty map object to collected errors. Keys are field IDs and
     * values contain the error for each field.
     */
    fun validateSubscriptionUpdateRequest(subscriptionUpdateRequest: SubscriptionUpdateRequest, errors: MutableMap<String, String>)

    /**
     * Sends the processed SubscriptionUpdateRequest to backend in order to update the desired
     * [Consumer] health plan subscription.
     *
     * @param subscriptionUpdateRequest            The processed [SubscriptionUpdateRequest] from
     * the SDK
     * containing updated subscription
     * details.
     * @param sdkValidatedCallback         callback with results or errors.
     */
    fun updateSubscription(subscriptionUpdateRequest: SubscriptionUpdateRequest, sdkValidatedCallback: SDKValidatedCallback<Void, SDKError>)
}
