/*
 * Describes one topic with an id, read from JSON as a description and a title, plus a selected
 * flag that callers toggle through setSelected.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicImpl extends AbsIdEntity implements Topic {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<TopicImpl> CREATOR = new AbsParcelableEntity.Creator<>(TopicImpl.class);
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("title")
    @Expose
    String title;
    /**
     * This field is not mapped to any JSON key; it starts false on each new instance and changes
     * only through setSelected.
     */
    private boolean selected;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean s) {
        selected = s;
    }

}
