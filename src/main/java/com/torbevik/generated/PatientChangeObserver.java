/*
 * Abstract callback with a single no-argument notice that the patient list changed.
 */
package com.torbevik.generated;

public abstract class PatientChangeObserver {
    public abstract void onPatientListChanged();
}
