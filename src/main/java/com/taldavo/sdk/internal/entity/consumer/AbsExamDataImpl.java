/*
 * Base for exam-data entities holding a type, an id and a timestamp. The timestamp is sent and
 * received as raw text under "dateTime", while the Date returned by getDateTime sits in a
 * transient field that no code here fills, so it stays null unless a subclass sets it.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.AbsExamData;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public abstract class AbsExamDataImpl extends AbsParcelableEntity implements AbsExamData {
    @Expose
    @SerializedName("type")
    protected String type;
    @Expose
    @SerializedName("id")
    protected String id;
    protected transient Date dateTime;
    @Expose
    @SerializedName("dateTime")
    protected String dateTimeText;

    @Override
    public Date getDateTime() {
        return dateTime;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }
}
