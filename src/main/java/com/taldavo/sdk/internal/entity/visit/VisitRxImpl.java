package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.visit.VisitRx;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VisitRxImpl definition.
 */
public class VisitRxImpl extends AbsIdEntity implements VisitRx {

    /**
     * The Creator rebuilds instances from a Parcel by class, so this class must keep the shape the
     * shared Creator expects.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitRxImpl> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitRxImpl.class);

    /**
     * Only fields marked with Expose are read or written by Gson when exposure filtering is on;
     * SerializedName fixes the JSON key, so renaming a field keeps the wire format.
     */
    @Expose
    @SerializedName("term")
    private TermImpl term;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("frequency")
    private String frequency;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    /**
     * Primitive flags default to false when their key is absent from the JSON.
     */
    @Expose
    @SerializedName("dispenseAsWritten")
    private boolean dispenseAsWritten;

    @Expose
    @SerializedName("asNeeded")
    private boolean asNeeded;

    @Expose
    @SerializedName("stopWhenDirected")
    private boolean stopWhenDirected;

    @Expose
    @SerializedName("dosage")
    private String dosage;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @Expose
    @SerializedName("addlInstr")
    private String addlInstr;

    @Expose
    @SerializedName("pharmacyNote")
    private String pharmacyNote;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    /**
     * Primitive int, so a missing "refills" key reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    @Expose
    @SerializedName("refills")
    private int refills;

    @Expose
    @SerializedName("measurementUnitQualifier")
    private String measurementUnitQualifier;

    @Expose
    @SerializedName("hasBeenReported")
    private boolean hasBeenReported;

    @Expose
    @SerializedName("rxInstructions")
    private String rxInstructions;

    /**
     * Get the additional prescription instructions.
     *
     * @return The additional prescription instructions
     */
    @Override
    public String getAddlInstr() {
        return addlInstr;
    }

    /**
     * Get the date the prescription was created, if known.
     *
     * @return The creation date, or {@code null} if none is set
     * @see #isHasBeenReported()
     */
    @Override
    public SDKLocalDate getCreateDate() {
        // An empty or null createDate yields null; otherwise the string must hold a whole number
        // of epoch milliseconds, for example "1500000000000", and any non-numeric text throws
        // NumberFormatException from Long.valueOf.
        return TextUtils.isEmpty(createDate) ? null : SDKLocalDate.valueOf(Long.valueOf(createDate));
    }

    /**
     * The medication description in {@link String} form.
     *
     * @return The medication description
     */
    @Override
    public String getDescription() {
        // Description and name come from the nested term, so these getters throw
        // NullPointerException when the payload carried no "term" object.
        return term.getDescription();
    }

    /**
     * Gets the dosage (instructions on what/how much the consumer needs to take).
     *
     * @return The dosage instructions
     */
    @Override
    public String getDosage() {
        return dosage;
    }

    /**
     * The duration for which the medication should be taken.
     *
     * @return The duration
     */
    @Override
    public String getDuration() {
        return duration;
    }

    /**
     * Gets the frequency for which the medication is to be taken.
     *
     * @return The frequency
     */
    @Override
    public String getFrequency() {
        return frequency;
    }

    /**
     * Gets the instructions for the prescription.
     *
     * @return The instructions
     */
    @Override
    public String getInstructions() {
        return instructions;
    }

    /**
     * Gets the measurement unit qualifier.
     *
     * @return The measurement unit qualifier
     */
    @Override
    public String getMeasurementUnitQualifier() {
        return measurementUnitQualifier;
    }

    /**
     * Gets the name of the medication.
     *
     * @return The name of the medication
     */
    @Override
    public String getName() {
        return term.getName();
    }

    /**
     * Gets the pharmacy note.
     *
     * @return The note for the pharmacist
     */
    @Override
    public String getPharmacyNote() {
        return pharmacyNote;
    }

    /**
     * Gets the quantity of medication to be dispensed.
     *
     * @return The quantity of medication to be dispensed
     */
    @Override
    public String getQuantity() {
        return quantity;
    }

    /**
     * Get the number of refills that this prescription permits, if known.
     *
     * @return The number of refills
     */
    @Override
    public int getRefills() {
        return refills;
    }

    /**
     * Gets the rx-specific instructions.
     *
     * @return The rx instructions
     */
    @Override
    public String getRxInstructions() {
        return rxInstructions;
    }

    /**
     * Whether this prescription has been reported.
     *
     * @return Has been reported
     * @see #getCreateDate()
     */
    @Override
    public boolean isHasBeenReported() {
        return hasBeenReported;
    }

    /**
     * Is this medication dispensed as written on the prescription.
     *
     * @return Dispensed as written
     * @see #isStopWhenDirected()
     */
    @Override
    public boolean isDispenseAsWritten() {
        return dispenseAsWritten;
    }

    /**
     * Is this medication is to be taken only as needed by the patient.
     *
     * @return As needed
     * @see #isDispenseAsWritten()
     */
    @Override
    public boolean isAsNeeded() {
        return asNeeded;
    }

    /**
     * Is this medication something the consumer has been told is to be stopped when told.
     *
     * @return Stop when directed
     * @see #isDispenseAsWritten()
     */
    @Override
    public boolean isStopWhenDirected() {
        return stopWhenDirected;
    }
}
