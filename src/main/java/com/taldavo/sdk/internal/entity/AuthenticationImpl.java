/*
 * Carries the result of an authentication call: the user auth key, the member's consumer info, the
 * enrollment and credential flags, and any disclaimer still to accept. Hashable values are only
 * the auth key and consumer info, so the flags and disclaimer do not affect them.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Convenience implementation of the Authentication entity
 */
public class AuthenticationImpl extends AbsHashableEntity implements Authentication {

    public static final AbsParcelableEntity.Creator<AuthenticationImpl> CREATOR = new AbsParcelableEntity.Creator<AuthenticationImpl>(
            AuthenticationImpl.class);

    /**
     * Read from the JSON key partiallySdkEnrolled and reported by needsToCompleteEnrollment; stays
     * false when the key is absent.
     */
    @SerializedName("partiallySdkEnrolled")
    @Expose
    private boolean partiallyEnrolled;

    @SerializedName("isCredentialsSystemGenerated")
    @Expose
    private boolean credentialsSystemGenerated;

    @SerializedName("outstandingDisclaimer")
    @Expose
    private LegalTextImpl outstandingDisclaimer;

    @SerializedName("sdkUserAuthKey")
    @Expose
    private String sdkUserAuthKey;

    /**
     * The JSON key member holds the consumer details that getConsumerInfo returns.
     */
    @SerializedName("member")
    @Expose
    private ConsumerInfoImpl consumerInfo;

    /**
     * Returns the value parsed from sdkUserAuthKey under a different name.
     */
    public String getConsumerAuthKey() {
        return sdkUserAuthKey;
    }

    @Override
    public ConsumerInfo getConsumerInfo() {
        return consumerInfo;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[] { sdkUserAuthKey, consumerInfo };
    }

    @Override
    public boolean isCredentialsSystemGenerated() {
        return credentialsSystemGenerated;
    }

    @Override
    public boolean needsToCompleteEnrollment() {
        return partiallyEnrolled;
    }

    /**
     * @return the outstanding disclaimer
     */
    @Override
    public LegalTextImpl getOutstandingDisclaimer() {
        return this.outstandingDisclaimer;
    }
}
