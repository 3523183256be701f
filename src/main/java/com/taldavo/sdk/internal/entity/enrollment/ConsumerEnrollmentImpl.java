/*
 * Enrollment data for a consumer, built on the shared consumer update fields and adding two flags:
 * whether the member disclaimer was accepted and whether a welcome email should be sent. Both are
 * plain booleans written by Gson under their serialized keys. They stay false until set, and each
 * setter writes directly to the field its matching getter reads.
 */
package com.taldavo.sdk.internal.entity.enrollment;

import com.taldavo.sdk.entity.enrollment.ConsumerEnrollment;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.AbsConsumerUpdateImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementation of {@link com.taldavo.sdk.entity.enrollment.ConsumerEnrollment}.
 *
 */
public class ConsumerEnrollmentImpl extends AbsConsumerUpdateImpl implements ConsumerEnrollment {
    /**
     * Parcelable CREATOR for the {@link com.taldavo.sdk.entity.enrollment.ConsumerEnrollment} object.
     */
    public static final AbsParcelableEntity.Creator<ConsumerEnrollmentImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerEnrollmentImpl.class);

    /**
     * Used to tell whether the user accepted the disclaimer agreement.
     */
    @Expose
    @SerializedName("acceptedMemberDisclaimer")
    private boolean acceptedMemberDisclaimer;

    /**
     * Whether a welcome email should be sent.
     */
    @Expose
    @SerializedName("sendWelcomeEmail")
    private boolean sendWelcomeEmail;

    /**
     * Leaves both flags at their default of false.
     */
    public ConsumerEnrollmentImpl() {}

    /**
     * Passes the SDK to the consumer update superclass; the two flags still start false.
     */
    public ConsumerEnrollmentImpl(final AWSDKImpl sdk) {
        super(sdk);
    }

    @Override
    public boolean getSendWelcomeEmail() {
        return sendWelcomeEmail;
    }

    @Override
    public boolean isAcceptedDisclaimer() {
        return acceptedMemberDisclaimer;
    }

    @Override
    public void setAcceptedDisclaimer(boolean acceptedDisclaimer) {
        // The flag is serialized under the acceptedMemberDisclaimer key, not the shorter name used
        // by this setter and by isAcceptedDisclaimer.
        acceptedMemberDisclaimer = acceptedDisclaimer;
    }

    @Override
    public void setSendWelcomeEmail(boolean sendWelcome) {
        sendWelcomeEmail = sendWelcome;
    }
}
