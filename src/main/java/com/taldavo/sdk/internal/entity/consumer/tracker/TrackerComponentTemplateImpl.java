package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerComponentTemplate;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity that represents a Tracker Component Template entry.
 *
 */
public class TrackerComponentTemplateImpl extends AbsTrackerComponentImpl implements TrackerComponentTemplate {

    /**
     * Parcelable CREATOR for the {@link TrackerComponentTemplateImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerComponentTemplateImpl> CREATOR
            = new AbsParcelableEntity.Creator<>(TrackerComponentTemplateImpl.class);

    /**
     * Minimum allowed value for the Tracker.
     */
    @Expose
    @SerializedName("minimum")
    private double minimum;

    /**
     * Maximum allowed value for the Tracker.
     */
    @Expose
    @SerializedName("maximum")
    private double maximum;

    /**
     * Zero when the payload has no "maximum", since the field is a primitive double.
     */
    @Override
    public double getMaximum() {
        return maximum;
    }

    /**
     * Same as the maximum, an absent "minimum" reads as 0.0; nothing here checks that minimum is
     * not above maximum.
     */
    @Override
    public double getMinimum() {
        return minimum;
    }
}
