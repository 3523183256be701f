/*
 * Holds one patient's record as a mutable value object with fourteen fields. The full constructor
 * can set them together, or the setters can set them one by one after the empty constructor.
 * Getters and setters pass values straight through with no checks, so the separate name parts and
 * the full name are stored independently and nothing keeps them consistent. The mutable
 * references, the birth date and the custom-field list, are shared with callers rather than
 * copied.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.Date;

public final class PatientEntry {
    int id;
    String externalId;
    String firstName;
    String lastName;
    String fullName;
    /**
     * java.util.Date is mutable, so whoever holds this same Date object can change the stored
     * birth date in place.
     */
    Date dateOfBirth;
    /**
     * Printed in toString through the value's own toString; null when unset.
     */
    Gender sex;
    boolean isPrimary;
    boolean isIntegrationEnabled;
    boolean isEditable;
    String patientExternalIdentifierTitle;
    /**
     * Unlike the organization entry's map, this is a flat list. It may be null, empty or contain
     * duplicates, since nothing here checks.
     */
    ArrayList<CustomFieldEntry> customFields;
    String amwellTelehealthID;
    String amwellState;

    /**
     * Fields are assigned in parameter order. The four String parameters after id can be swapped
     * at a call site without a compile error, so first name and last name must be passed in the
     * right order.
     */
    public PatientEntry(
            int id,
            String externalId,
            String firstName,
            String lastName,
            String fullName,
            Date dateOfBirth,
            Gender sex,
            boolean isPrimary,
            boolean isIntegrationEnabled,
            boolean isEditable,
            String patientExternalIdentifierTitle,
            ArrayList<CustomFieldEntry> customFields,
            String amwellTelehealthID,
            String amwellState) {
        this.id = id;
        this.externalId = externalId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.isPrimary = isPrimary;
        this.isIntegrationEnabled = isIntegrationEnabled;
        this.isEditable = isEditable;
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
        this.customFields = customFields;
        this.amwellTelehealthID = amwellTelehealthID;
        this.amwellState = amwellState;
    }

    /**
     * Leaves id at 0, the three booleans false, and every reference, including the date, the
     * gender and the list, null.
     */
    public PatientEntry() {
    }

    public int getId() {
        return this.id;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFullName() {
        return this.fullName;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result alters this entry's birth
     * date.
     */
    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public Gender getSex() {
        return this.sex;
    }

    public boolean getIsPrimary() {
        return this.isPrimary;
    }

    public boolean getIsIntegrationEnabled() {
        return this.isIntegrationEnabled;
    }

    public boolean getIsEditable() {
        return this.isEditable;
    }

    public String getPatientExternalIdentifierTitle() {
        return this.patientExternalIdentifierTitle;
    }

    public ArrayList<CustomFieldEntry> getCustomFields() {
        return this.customFields;
    }

    public String getAmwellTelehealthID() {
        return this.amwellTelehealthID;
    }

    public String getAmwellState() {
        return this.amwellState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object also
     * change this entry.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSex(Gender sex) {
        this.sex = sex;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setIsIntegrationEnabled(boolean isIntegrationEnabled) {
        this.isIntegrationEnabled = isIntegrationEnabled;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setPatientExternalIdentifierTitle(String patientExternalIdentifierTitle) {
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
    }

    public void setCustomFields(ArrayList<CustomFieldEntry> customFields) {
        this.customFields = customFields;
    }

    public void setAmwellTelehealthID(String amwellTelehealthID) {
        this.amwellTelehealthID = amwellTelehealthID;
    }

    public void setAmwellState(String amwellState) {
        this.amwellState = amwellState;
    }

    /**
     * The date prints through Date.toString, whose text depends on the JVM's default time zone,
     * and the list prints in ArrayList's bracketed form. An entry with id 12, an empty list and
     * everything else unset starts "PatientEntry{id=12,externalId=null," and later shows
     * "customFields=[],".
     */
    @Override
    public String toString() {
        return "PatientEntry{" +
                "id=" + id + "," +
                "externalId=" + externalId + "," +
                "firstName=" + firstName + "," +
                "lastName=" + lastName + "," +
                "fullName=" + fullName + "," +
                "dateOfBirth=" + dateOfBirth + "," +
                "sex=" + sex + "," +
                "isPrimary=" + isPrimary + "," +
                "isIntegrationEnabled=" + isIntegrationEnabled + "," +
                "isEditable=" + isEditable + "," +
                "patientExternalIdentifierTitle=" + patientExternalIdentifierTitle + "," +
                "customFields=" + customFields + "," +
                "amwellTelehealthID=" + amwellTelehealthID + "," +
                "amwellState=" + amwellState +
                "}";
    }
}
