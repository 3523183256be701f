/*
 * Builds a request that sends exam data for a visit. The caller supplies a list of
 * ExamDataRequestImpl entries and a Visit, and only the visit's encrypted id is written to JSON,
 * as visitId. Both setVisit and the one-argument constructor go through updateVisitId, which keeps
 * visitId in step with visit.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.DeviceIntegrationRequest;
import com.taldavo.sdk.entity.consumer.ExamDataRequest;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements {@link DeviceIntegrationRequest}
 *
 */
public class DeviceIntegrationRequestImpl extends AbsParcelableEntity implements DeviceIntegrationRequest {

    @Expose
    @SerializedName(value = "examDataEntries")
    private List<ExamDataRequestImpl> examDataRequests;

    @Expose
    @SerializedName(value = "visitId")
    private String visitId;

    /**
     * Marked transient, so Gson neither writes nor reads it. An instance built from JSON therefore
     * has a null visit even when visitId is set.
     */
    private transient Visit visit;

    private void updateVisitId(Visit visit) {
        // A null visit clears visitId, and a Visit that is not a VisitImpl throws
        // ClassCastException.
        this.visitId = visit != null ? ((VisitImpl) visit).getId().getEncryptedId() : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ExamDataRequest> getExamData() {
        return (List<ExamDataRequest>)((List<?>)examDataRequests);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Visit getVisit() {
        return visit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setExamData(List<ExamDataRequest> examDataRequests) {
        // The cast checks no elements, so every entry must be an ExamDataRequestImpl. Otherwise,
        // reading that entry later as one throws ClassCastException.
        this.examDataRequests = (List<ExamDataRequestImpl>)((List<?>)examDataRequests);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVisit(Visit visit) {
        this.visit = visit;
        updateVisitId(visit);
    }

    /**
     * Instantiates an instance.
     */
    public DeviceIntegrationRequestImpl() {
        // required empty constructor
    }

    /**
     * Instantiate an instance.
     *
     * @param visit the visit for which the request is being made.
     */
    public DeviceIntegrationRequestImpl(Visit visit) {
        this.visit = visit;
        this.updateVisitId(visit);
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<DeviceIntegrationRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(DeviceIntegrationRequestImpl.class);
}
