/*
 * Adds a url, read from the JSON key url, to the exam data fields inherited from AbsExamDataImpl,
 * and exposes it through getUrl.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.ExamData;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements {@link ExamData}
 *
 */
public class ExamDataImpl extends AbsExamDataImpl implements ExamData {

    /**
     * Null when the JSON has no url key.
     */
    @Expose
    @SerializedName(value = "url")
    private String url;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<ExamDataImpl> CREATOR = new AbsParcelableEntity.Creator<>(ExamDataImpl.class);
}
