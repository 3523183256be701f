/*
 * Holds a health summary parsed from JSON as four lists of HealthSummaryRecordImpl: allergies,
 * diagnoses, procedures and prescriptions. Each getter returns its stored list under the
 * HealthSummaryRecord element type without copying it. A list whose JSON key is missing comes back
 * null.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.HealthSummary;
import com.taldavo.sdk.entity.health.HealthSummaryRecord;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.health.HealthSummaryRecordImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements {@link HealthSummary}
 *
 */
public class HealthSummaryImpl extends AbsSDKEntity implements HealthSummary {

    @Expose
    @SerializedName(value = "allergies")
    private List<HealthSummaryRecordImpl> allergies;

    @Expose
    @SerializedName(value = "diagnoses")
    private List<HealthSummaryRecordImpl> diagnoses;

    @Expose
    @SerializedName(value = "procedures")
    private List<HealthSummaryRecordImpl> procedures;

    @Expose
    @SerializedName(value = "prescriptions")
    private List<HealthSummaryRecordImpl> prescriptions;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<HealthSummaryRecord> getAllergies() {
        // The double cast through List<?> changes only the static element type. The same list
        // object, holding the same HealthSummaryRecordImpl entries, is returned.
        return (List<HealthSummaryRecord>) ((List<?>) allergies);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<HealthSummaryRecord> getDiagnoses() {
        return (List<HealthSummaryRecord>) ((List<?>) diagnoses);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<HealthSummaryRecord> getPrescriptions() {
        return (List<HealthSummaryRecord>) ((List<?>) prescriptions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<HealthSummaryRecord> getProcedures() {
        return (List<HealthSummaryRecord>) ((List<?>) procedures);
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<HealthSummaryImpl> CREATOR = new AbsParcelableEntity.Creator<>(HealthSummaryImpl.class);
}
