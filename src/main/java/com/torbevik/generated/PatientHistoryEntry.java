/*
 * Immutable value holding one patient history entry: its state type, a marked flag, clinician and
 * organization names, a date stored as a long, and a record id. Every field is final and of an
 * immutable type, and is set once by the constructor. Code in the same package may read the fields
 * directly instead of through the getters.
 */
package com.torbevik.generated;

public final class PatientHistoryEntry {
    /*package*/ final PatientHistoryEntryType type;
    /*package*/ final boolean isMarked;
    /*package*/ final String clinicianName;
    /*package*/ final String organizationName;
    /*package*/ final long date;
    /*package*/ final int recordId;

    /**
     * Stores each argument as given with no checks, so either name may be null and date and
     * recordId may take any value, including negative ones.
     */
    public PatientHistoryEntry(
            PatientHistoryEntryType type,
            boolean isMarked,
            String clinicianName,
            String organizationName,
            long date,
            int recordId) {
        this.type = type;
        this.isMarked = isMarked;
        this.clinicianName = clinicianName;
        this.organizationName = organizationName;
        this.date = date;
        this.recordId = recordId;
    }

    public PatientHistoryEntryType getType() {
        return type;
    }

    /**
     * The getter keeps the is-prefixed field name, so callers write getIsMarked() rather than
     * isMarked().
     */
    public boolean getIsMarked() {
        return isMarked;
    }

    public String getClinicianName() {
        return clinicianName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public long getDate() {
        return date;
    }

    public int getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        // String concatenation turns a null name into the text null instead of throwing, and the
        // type prints as its constant name.
        return "PatientHistoryEntry{"
                + "type=" + type
                + "," + "isMarked=" + isMarked
                + "," + "clinicianName=" + clinicianName
                + "," + "organizationName=" + organizationName
                + "," + "date=" + date
                + "," + "recordId=" + recordId
                + "}";
    }
}
