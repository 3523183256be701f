/*
 * A follow-up agenda item read from JSON, with its description, duration, type, frequency and
 * recurrence flag, each returned unchanged by a getter.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.AgendaItemFollowUp;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents a follow up agenda item.
 */
@SuppressWarnings("unused")
public class AgendaItemFollowUpImpl extends AbsIdEntity implements AgendaItemFollowUp {

    public static final AbsParcelableEntity.Creator<AgendaItemFollowUpImpl> CREATOR = new AbsParcelableEntity.Creator<>(AgendaItemFollowUpImpl.class);

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Duration is kept as the raw string sent; no units are parsed or checked.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Read from isRecurring; false when the key is missing.
     */
    @Expose
    @SerializedName("isRecurring")
    private boolean recurring;

    /**
     * Frequency is also a raw string, returned whether or not recurring is true.
     */
    @Expose
    @SerializedName("frequency")
    private String frequency;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }
}
