/*
 * Visit search criteria as paired getters and setters: source id, start and end dates, disposition
 * strings and page size.
 */
package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

import java.util.Set;

/**
 * This is used to get Visits
 */
public interface VisitSearchRequest extends SDKEntity {

    String getSourceId();

    void setSourceId(String sourceId);

    SDKLocalDate getStartDate();

    void setStartDate(SDKLocalDate startDate);

    SDKLocalDate getEndDate();

    void setEndDate(SDKLocalDate endDate);

    Set<String> getDispositions();

    void setDispositions(Set<String> dispositions);

    /**
     * Boxed Integer, so the page size may be null as well as a number.
     */
    Integer getPageSize();

    void setPageSize(Integer pageSize);

}
