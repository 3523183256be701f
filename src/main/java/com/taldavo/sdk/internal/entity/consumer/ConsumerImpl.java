/*
 * Holds one consumer's account data as parsed from JSON. Gson fills each @Expose field from the
 * key named in its @SerializedName, and the getters return those values through the Consumer
 * interface unchanged. Two fields, parentId and dependentFlag, have no JSON mapping. Together with
 * the proxies list, they decide isDependent. Fields inherited from ConsumerInfoImpl add address,
 * contact and birth data, so one instance serves both interfaces.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.insurance.SubscriptionImpl;
import com.taldavo.sdk.internal.entity.vidyo.VidyoInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * Implementation of {@link Consumer}
 *
 */
public class ConsumerImpl extends ConsumerInfoImpl implements Consumer {

    @Expose
    @SerializedName(value = "eligibleForVisit")
    private boolean eligibleForVisit;

    @Expose
    @SerializedName(value = "enrolled")
    private boolean enrolled;

    /**
     * The JSON key is genderEnum, and getGender returns this text as received. The display form
     * arrives separately, in localizedGenderName.
     */
    @Expose
    @SerializedName(value = "genderEnum")
    private String gender;

    @Expose
    @SerializedName(value = "formattedPhone")
    private String formattedPhone;

    @Expose
    @SerializedName(value = "phone")
    private String phone;

    @Expose
    @SerializedName(value = "age")
    private String age;

    @Expose
    @SerializedName(value = "preferredLocale")
    private Locale preferredLocale;

    /**
     * Starts at 0 and keeps that value when the JSON has no dependentCount key.
     */
    @Expose
    @SerializedName(value = "dependentCount")
    private int dependentCount = 0;

    /**
     * Each proxy is a full ConsumerImpl with its own nested fields. Any non-empty list makes
     * isDependent return true.
     */
    @Expose
    @SerializedName(value = "proxies")
    private List<ConsumerImpl> proxies;

    @Expose
    @SerializedName(value = "sdkUserId")
    private String sdkUserId;

    @Expose
    @SerializedName(value = "localizedGenderDisplayName")
    private String localizedGenderName;

    @Expose
    @SerializedName(value = "appointmentReminderTextsEnabled")
    private boolean appointmentReminderTextsEnabled;

    @Expose
    @SerializedName(value = "sourceId")
    private String sourceId;

    @Expose
    @SerializedName(value = "subscription")
    private SubscriptionImpl subscription;

    @Expose
    @SerializedName(value = "vidyoInfo")
    private VidyoInfo vidyoInfo;

    private Id parentId;

    /**
     * Not mapped to JSON either. It is false by default, and when true it makes isDependent return
     * true by itself.
     */
    private boolean dependentFlag = false;

    public VidyoInfo getVidyoInfo() {
        return vidyoInfo;
    }

    public void setSubscription(Subscription subscription) {
        // The cast expects the SDK's own SubscriptionImpl, so any other Subscription
        // implementation throws ClassCastException. Null is stored as null.
        this.subscription = (SubscriptionImpl) subscription;
    }

    public void setParentId(Id parentId) {
        this.parentId = parentId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAge() {
        return age;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDependentCount() {
        return dependentCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFormattedPhone() {
        return formattedPhone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGender() {
        return gender;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalizedGenderName() {
        return localizedGenderName;
    }

    public Id getParentId() {
        return parentId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Consumer> getProxies() {
        // Returns the stored list itself under the Consumer element type, not a copy, so changes
        // made through it reach this object. It stays null when the JSON had no proxies.
        return (List<Consumer>) ((List<?>) proxies);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSdkUserId() {
        return sdkUserId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSourceId() {
        return sourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Subscription getSubscription() {
        return subscription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAppointmentReminderTextsEnabled() {
        return appointmentReminderTextsEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDependent() {
        // A consumer counts as a dependent if it is flagged as one, has a parent id, or has at
        // least one proxy.
        return dependentFlag || parentId != null || (proxies != null && !proxies.isEmpty());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEligibleForVisit() {
        return eligibleForVisit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnrolled() {
        return enrolled;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<ConsumerImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerImpl.class);
}
