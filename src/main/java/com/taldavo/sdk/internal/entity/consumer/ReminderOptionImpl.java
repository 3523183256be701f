/*
 * Holds one reminder choice from JSON: a value string, a label and a minutes count, each returned
 * unchanged through the ReminderOption getters.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.ReminderOption;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements {@link ReminderOption}
 *
 */
public class ReminderOptionImpl extends AbsSDKEntity implements ReminderOption {

    @Expose
    @SerializedName(value = "value")
    private String value;

    @Expose
    @SerializedName(value = "label")
    private String label;

    /**
     * A primitive int, so an option whose JSON lacks minutes reads as 0. Nothing in this class
     * ties it to value or label.
     */
    @Expose
    @SerializedName(value = "minutes")
    private int minutes;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMinutes() {
        return minutes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<ReminderOptionImpl> CREATOR = new AbsParcelableEntity.Creator<>(ReminderOptionImpl.class);
}
