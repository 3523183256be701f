/*
 * Prescription from a visit: name and description, dosage, frequency, duration, quantity with its
 * unit qualifier, refill count, several instruction strings, a pharmacy note, the creation date,
 * and flags for dispense-as-written, as-needed, stop-when-directed and reported.
 */
package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

/**
 * Public view of a visit rx.
 */
public interface VisitRx extends SDKEntity {
    String getAddlInstr();
    SDKLocalDate getCreateDate();
    String getDescription();
    String getDosage();
    String getDuration();
    String getFrequency();
    String getInstructions();
    String getMeasurementUnitQualifier();
    String getName();
    String getPharmacyNote();
    String getQuantity();
    int getRefills();
    String getRxInstructions();
    boolean isHasBeenReported();
    boolean isDispenseAsWritten();
    boolean isAsNeeded();
    boolean isStopWhenDirected();
}
