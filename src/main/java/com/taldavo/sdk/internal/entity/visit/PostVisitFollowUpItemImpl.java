/*
 * Represents one follow-up item after a visit, read from JSON as description, time and type
 * strings. All three strings feed getHashable, and getTime converts the stored time text to a long
 * on each call.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.PostVisitFollowUpItem;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostVisitFollowUpItemImpl extends AbsHashableEntity implements PostVisitFollowUpItem {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<PostVisitFollowUpItemImpl> CREATOR = new AbsParcelableEntity.Creator<>(PostVisitFollowUpItemImpl.class);
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("type")
    @Expose
    private String type;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[]{description, time, type};
    }

    /**
     * Long.parseLong throws NumberFormatException when time is null or not a plain decimal number.
     * For example, "1500" gives 1500L, but an empty or missing time fails.
     */
    @Override
    public long getTime() {
        return Long.parseLong(time);
    }

    @Override
    public String getType() {
        return type;
    }

}
