package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerComponentTemplate;
import com.taldavo.sdk.entity.consumer.tracker.TrackerTemplate;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity that represents a Tracker Template entry.
 *
 */
public class TrackerTemplateImpl extends AbsTrackerImpl implements TrackerTemplate {

    /**
     * Parcelable CREATOR for the {@link TrackerTemplateImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerTemplateImpl> CREATOR
            = new AbsParcelableEntity.Creator<>(TrackerTemplateImpl.class);

    /**
     * List of tracker components that make up this tracker template.
     */
    @Expose
    @SerializedName("components")
    List<TrackerComponentTemplateImpl> components;

    /**
     * The order is by name, which is the title. A null title on either side throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(TrackerTemplate o) {
        return getName().compareTo(o.getName());
    }

    @Override
    public List<TrackerComponentTemplate> getComponents() {
        // An unchecked view of the same list, with no copy. It is null if "components" was absent.
        return (List<TrackerComponentTemplate>)(List<?>)components;
    }
}
