/*
 * Carries a consumer update with two JSON flags on top of AbsConsumerUpdateImpl: whether
 * propagation is ignored and whether appointment reminder texts are enabled.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerUpdate;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * Implements {@link ConsumerUpdate}.
 */
public class ConsumerUpdateImpl extends AbsConsumerUpdateImpl implements ConsumerUpdate {

    @Expose
    @SerializedName("ignorePropagation")
    private boolean ignorePropagation;

    @Expose
    @SerializedName("appointmentReminderTextsEnabled")
    private boolean appointmentReminderTextsEnabled;

    /**
     * Leaves both flags at false.
     */
    public ConsumerUpdateImpl() {
    }

    @Override
    public boolean isAppointmentReminderTextsEnabled() {
        return this.appointmentReminderTextsEnabled;
    }

    @Override
    public void setAppointmentReminderTextsEnabled(boolean value) {
        this.appointmentReminderTextsEnabled = value;
    }

    public ConsumerUpdateImpl(Consumer source, Set<String> changedFields, AWSDKImpl awsdk) {
        super(source, changedFields, awsdk);
        // Copies the SDK's setting once, at construction, so changing it on awsdk afterwards does
        // not alter this update.
        this.ignorePropagation = awsdk.getIgnorePropagation();
    }

    public static final AbsParcelableEntity.Creator<ConsumerUpdateImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerUpdateImpl.class);
}
