package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.AbsTrackerComponent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity that represents a Tracker Component entry.
 *
 */
public abstract class AbsTrackerComponentImpl extends AbsTrackerImpl implements AbsTrackerComponent {

    /**
     * Short description of the unit of measure.
     */
    @Expose
    @SerializedName("unitOfMeasureShortDescription")
    private String unitOfMeasurementShortDescription;

    /**
     * Full description of the unit of measure.
     */
    @Expose
    @SerializedName("unitOfMeasureFullDescription")
    private String unitOfMeasurementFullDescription;

    /**
     * Both descriptions come from the JSON keys "unitOfMeasure...", not the field names, so
     * renaming the fields does not change the wire format.
     */
    @Override
    public String getUnitOfMeasurementFullDescription() {
        return unitOfMeasurementFullDescription;
    }

    /**
     * Returns null when the payload carried no short description; no default is supplied here.
     */
    @Override
    public String getUnitOfMeasurementShortDescription() {
        return unitOfMeasurementShortDescription;
    }
}
