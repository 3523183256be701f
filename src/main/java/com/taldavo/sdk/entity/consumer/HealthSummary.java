package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.health.HealthSummaryRecord;

import java.util.List;

/**
 * This interface is used to define various health record data.
 */
public interface HealthSummary extends SDKEntity {

    /**
     * Gets the list of allergies associated with this consumer
     *
     * @return The list
     */
    List<HealthSummaryRecord> getAllergies();

    /**
     * Gets the list of diagnoses associated with this consumer
     *
     * @return The list
     */
    List<HealthSummaryRecord> getDiagnoses();

    /**
     * Gets the list of prescriptions associated with this consumer
     *
     * @return The list
     */
    List<HealthSummaryRecord> getPrescriptions();

    /**
     * Gets the list of procedures associated with this consumer
     *
     * @return The list
     */
    List<HealthSummaryRecord> getProcedures();
}
