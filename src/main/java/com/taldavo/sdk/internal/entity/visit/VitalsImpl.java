package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.Vitals;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VitalsImpl definition.
 */
public class VitalsImpl extends AbsHashableEntity implements Vitals {

    /**
     * The Creator rebuilds instances from a Parcel by class, so this class must keep the shape the
     * shared Creator expects.
     */
    public static final AbsParcelableEntity.Creator<VitalsImpl> CREATOR = new AbsParcelableEntity.Creator<>(VitalsImpl.class);

    /**
     * Boxed types let an unmeasured vital stay null, which isEmpty relies on; a primitive would
     * default to 0.
     */
    @Expose
    @SerializedName("systolic")
    private Integer systolic;

    @Expose
    @SerializedName("diastolic")
    private Integer diastolic;

    @Expose
    @SerializedName("temperature")
    private Double temperature;

    @Expose
    @SerializedName("weight")
    private Double weight;

    /**
     * Gets the diastolic blood-pressure for these vitals.
     *
     * @return The diastolic blood-pressure, or {@code null} if unknown
     */
    @Override
    public Integer getDiastolic() {
        return diastolic;
    }

    @Override
    protected Object[] getHashable() {
        // All four readings take part in equality, so two Vitals match only when every value,
        // including nulls, is equal.
        return new Object[]{weight, temperature, diastolic, systolic};
    }

    /**
     * Gets the systolic blood-pressure for these vitals.
     *
     * @return The systolic blood-pressure, or {@code null} if unknown
     */
    @Override
    public Integer getSystolic() {
        return systolic;
    }

    /**
     * Gets the body temperature for these vitals.
     *
     * @return The temperature, or {@code null} if unknown
     */
    @Override
    public Double getTemperature() {
        return temperature;
    }

    /**
     * Gets the weight for these vitals.
     *
     * @return The weight, or {@code null} if unknown
     */
    @Override
    public Double getWeight() {
        return weight;
    }

    /**
     * Is this {@link Vitals} object empty, with all fields {@code null}?
     *
     * @return Empty or not
     */
    @Override
    public boolean isEmpty() {
        // Returns true only when every reading is null; a reading of 0 or 0.0 still counts as
        // present.
        return (systolic == null) && (diastolic == null) &&
                (weight == null) && (temperature == null);
    }

    /**
     * Set the diastolic blood-pressure.
     *
     * @param diastolic The diastolic blood-pressure
     */
    @Override
    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    /**
     * Set the systolic blood-pressure.
     *
     * @param systolic The systolic blood-pressure
     */
    @Override
    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }

    /**
     * Set the temperature.
     *
     * @param temperature The temperature
     */
    @Override
    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    /**
     * Set the weight.
     *
     * @param weight The weight
     */
    @Override
    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
