/*
 * Collects criteria for a visit search: start and end dates, a set of disposition names, a source
 * id and a page size. Callers fill it through setters, and the fields map to the keys in their
 * @SerializedName. The page size defaults to 10.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.consumer.VisitSearchRequest;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * Implements {@link VisitSearchRequest}
 *
 */
public class VisitSearchRequestImpl extends AbsSDKEntity implements VisitSearchRequest {

    @Expose
    @SerializedName(value = "startDate")
    private SDKLocalDate startDate;

    @Expose
    @SerializedName(value = "endDate")
    private SDKLocalDate endDate;

    @Expose
    @SerializedName(value = "dispositions")
    private Set<String> dispositions;

    @Expose
    @SerializedName(value = "sourceId")
    private String sourceId;

    private int defaultPageSize = 10;

    /**
     * Starts at 10 from defaultPageSize. As an Integer it can also be set to null, and getPageSize
     * then returns null.
     */
    @Expose
    @SerializedName(value = "pageSize")
    private Integer pageSize = defaultPageSize;

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<String> getDispositions() {
        return dispositions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SDKLocalDate getEndDate() {
        return endDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSourceId() {
        return sourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SDKLocalDate getStartDate() {
        return startDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDispositions(Set<String> dispositions) {
        // Stores the caller's set by reference, so later changes to that set show up in this
        // request.
        this.dispositions = dispositions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEndDate(SDKLocalDate endDate) {
        this.endDate = endDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setStartDate(SDKLocalDate startDate) {
        this.startDate = startDate;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<VisitSearchRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitSearchRequestImpl.class);
}
