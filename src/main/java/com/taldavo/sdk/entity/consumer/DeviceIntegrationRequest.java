package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.visit.Visit;

import java.util.List;

/**
 * This is used to define a device integration request for a visit.
 */
public interface DeviceIntegrationRequest extends SDKEntity {

    /**
     * Gets the list of exam data
     *
     * @return The list of exam data
     */
    List<ExamDataRequest> getExamData();

    /**
     * Sets the list of exam data
     *
     * @param examData The list of exam data
     */
    void setExamData(List<ExamDataRequest> examData);

    /**
     * Visit that the exam data in this request belongs to.
     */
    Visit getVisit();

    void setVisit(Visit visit);

}
