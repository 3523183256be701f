/*
 * Thin synchronous adapter that forwards insurance queries and subscription updates to the SDK's
 * consumer subscription manager, keeping no state or cache of its own. A typical flow is to get an
 * update request for a consumer, fill it, validate it into the caller's error map, then submit it
 * with updateSubscription. The outcome of that submit arrives only through the callback.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.insurance.HealthPlan
import com.taldavo.sdk.entity.insurance.Relationship
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest
import com.taldavo.sdk.manager.SDKValidatedCallback

class AmWellInsurerManagerImpl(private val awsdk: AWSDK) : AmWellInsurerManager {

    override fun getHealthPlan(consumer: Consumer): HealthPlan? {
        // Returns null when the consumer has no subscription, without calling the SDK.
        return consumer.subscription?.healthPlan
    }

    override fun fetchHealthPlans(): List<HealthPlan> {
        return awsdk.consumerSubscriptionManager.healthPlans
    }

    override fun fetchRelationships(): List<Relationship> {
        return awsdk.consumerSubscriptionManager.relationships
    }

    override fun getSubscriptionUpdateRequest(consumer: Consumer): SubscriptionUpdateRequest {
        return awsdk.consumerSubscriptionManager.getNewSubscriptionUpdateRequest(consumer, false)
    }

    /**
     * Nothing is returned; any validation problems reach the caller only through the errors map it
     * passed in.
     */
    override fun validateSubscriptionUpdateRequest(subscriptionUpdateRequest: SubscriptionUpdateRequest, errors: MutableMap<String, String>) {
        awsdk.consumerSubscriptionManager.validateSubscriptionUpdateRequest(subscriptionUpdateRequest, errors)
    }

    override fun updateSubscription(subscriptionUpdateRequest: SubscriptionUpdateRequest, sdkValidatedCallback: SDKValidatedCallback<Void, SDKError>) {
        awsdk.consumerSubscriptionManager.updateInsuranceSubscription(subscriptionUpdateRequest, sdkValidatedCallback)
    }
}
