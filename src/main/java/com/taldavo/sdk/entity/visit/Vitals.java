package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * The entity used to specify a consumer's vital signs, such as blood pressure and temperature
 *
 */
public interface Vitals extends SDKEntity {
    /**
     * Gets the systolic blood pressure
     *
     * @return Pressure in mmHg
     * @see #setSystolic
     */
    Integer getSystolic();

    /**
     * Sets the systolic blood pressure
     *
     * @param systolic Pressure in mmHg
     * @see #getSystolic()
     */
    void setSystolic(Integer systolic);

    /**
     * Gets the diastolic blood pressure
     *
     * @return Pressure in mmHg
     * @see #setDiastolic
     */
    Integer getDiastolic();

    /**
     * Sets the diastolic blood pressure
     *
     * @param diastolic Pressure in mmHg
     * @see #getDiastolic()
     */
    void setDiastolic(Integer diastolic);

    /**
     * Gets the weight
     *
     * @return Weight in kg
     * @see #setWeight
     */
    Double getWeight();

    /**
     * Sets the weight
     *
     * @param weight Weight in kg
     * @see #getWeight()
     */
    void setWeight(Double weight);

    /**
     * Gets the temperature
     *
     * @return Temperature in degrees celsuis
     * @see #setTemperature(Double)
     */
    Double getTemperature();

    /**
     * Sets the temperature
     *
     * @param temperature Temperature in degrees celsuis
     * @see #getTemperature()
     */
    void setTemperature(Double temperature);

    /**
     * Checks whether this entity contains any vital signs
     *
     * @return {@code true} if this entity contains no vital signs; {@code false}
     *         otherwise
     */
    boolean isEmpty();
}
