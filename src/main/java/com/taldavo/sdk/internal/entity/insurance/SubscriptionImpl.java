/*
 * Holds a consumer's insurance subscription: the plan, subscriber id and suffix, coverage dates,
 * relationship to the subscriber, primary subscriber name and birth date, and an eligibility
 * response. Values come from JSON and can be changed through setters; the update request in this
 * package creates an empty instance that callers fill this way. Every date is stored as a string
 * of epoch milliseconds and parsed on each read with no time zone argument, and the birth-date
 * setter writes that same form back. Hash-based identity comes from the base class over nine
 * fields, which leave out the eligibility response.
 */
package com.taldavo.sdk.internal.entity.insurance;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.insurance.HealthPlan;
import com.taldavo.sdk.entity.insurance.Relationship;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionImpl extends AbsHashableEntity implements Subscription {

    public static final AbsParcelableEntity.Creator<SubscriptionImpl> CREATOR = new AbsParcelableEntity.Creator<>(SubscriptionImpl.class);

    @SerializedName("healthPlan") @Expose private HealthPlanImpl healthPlan;
    @SerializedName("subscriberId") @Expose private String subscriberId;
    @SerializedName("subscriberSuffix") @Expose private String subscriberSuffix;
    @SerializedName("startDate") @Expose private String startDate;
    @SerializedName("endDate") @Expose private String endDate;
    /**
     * The JSON key relationshipToSubscriberCode maps to a nested RelationshipImpl object.
     */
    @SerializedName("relationshipToSubscriberCode") @Expose private RelationshipImpl relationship;
    @SerializedName("primarySubscriberFirstName") @Expose private String primarySubscriberFirstName;
    @SerializedName("primarySubscriberLastName") @Expose private String primarySubscriberLastName;
    @SerializedName("primarySubscriberDateOfBirth") @Expose private String primarySubscriberDateOfBirth;
    @SerializedName("eligibilityResponse") @Expose private EligibilityResponse eligibilityResponse;

    public EligibilityResponse getEligibilityResponse() {
        return eligibilityResponse;
    }

    @Override
    public String getSubscriberId() {
        return subscriberId;
    }

    @Override
    public void setSubscriberId(final String subscriberId) {
        this.subscriberId = subscriberId;
    }

    @Override
    public String getSubscriberSuffix() {
        return subscriberSuffix;
    }

    @Override
    public void setSubscriberSuffix(final String subscriberSuffix) {
        this.subscriberSuffix = subscriberSuffix;
    }

    @Override
    public HealthPlan getHealthPlan() {
        return healthPlan;
    }

    @Override
    public void setHealthPlan(final HealthPlan healthPlan) {
        // The cast means only a HealthPlanImpl or null can be stored; any other HealthPlan
        // implementation throws ClassCastException.
        this.healthPlan = (HealthPlanImpl) healthPlan;
    }

    @Override
    public SDKLocalDate getStartDate() {

        // A null or empty string means there is no start date, so null is returned instead of
        // parsing.
        if (TextUtils.isEmpty(startDate)) {
            return null;
        }
        // Parses with Long.valueOf, so "86400000" becomes that millisecond instant and non-numeric
        // text throws NumberFormatException; unlike the health summary dates, no time zone is
        // passed.
        return SDKLocalDate.valueOf(Long.valueOf(startDate).longValue());
    }

    @Override
    public SDKLocalDate getEndDate() {
        if (TextUtils.isEmpty(endDate)) {
            return null;
        }
        return SDKLocalDate.valueOf(Long.valueOf(endDate).longValue());
    }

    @Override
    public Relationship getRelationship() {
        return relationship;
    }

    @Override
    public void setRelationship(final Relationship relationship) {
        // Follows the same cast rule as setHealthPlan: only a RelationshipImpl or null is
        // accepted.
        this.relationship = (RelationshipImpl) relationship;
    }

    @Override
    public String getPrimarySubscriberFirstName() {
        return primarySubscriberFirstName;
    }

    @Override
    public void setPrimarySubscriberFirstName(final String primarySubscriberFirstName) {
        this.primarySubscriberFirstName = primarySubscriberFirstName;
    }

    @Override
    public String getPrimarySubscriberLastName() {
        return primarySubscriberLastName;
    }

    @Override
    public void setPrimarySubscriberLastName(final String primarySubscriberLastName) {
        this.primarySubscriberLastName = primarySubscriberLastName;
    }

    @Override
    public SDKLocalDate getPrimarySubscriberDateOfBirth() {
        if (TextUtils.isEmpty(primarySubscriberDateOfBirth)) {
            return null;
        }
        return SDKLocalDate.valueOf(Long.valueOf(primarySubscriberDateOfBirth).longValue());
    }

    @Override
    public void setPrimarySubscriberDateOfBirth(final SDKLocalDate primarySubscriberDateOfBirth) {
        // Stores the birth date as the millisecond value of toDate, the same string form the
        // getter parses; a null argument throws NullPointerException.
        this.primarySubscriberDateOfBirth = Long.toString(primarySubscriberDateOfBirth.toDate().getTime());
    }

    @Override
    public boolean isClear() {
        // Clear means all seven editable fields are null. The start date, end date and eligibility
        // response are not checked, and an empty subscriber id string still counts as set.
        return healthPlan == null
                && subscriberId == null
                && subscriberSuffix == null
                && relationship == null
                && primarySubscriberFirstName == null
                && primarySubscriberLastName == null
                && primarySubscriberDateOfBirth == null;
    }

    @Override
    protected Object[] getHashable() {
        // Includes the raw date strings, so two subscriptions are equal only when their stored
        // millisecond strings match exactly.
        return new Object[]{healthPlan, subscriberId, subscriberSuffix, startDate, endDate, relationship, primarySubscriberDateOfBirth,
                primarySubscriberFirstName, primarySubscriberLastName};
    }
}
