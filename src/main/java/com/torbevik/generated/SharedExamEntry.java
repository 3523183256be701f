/*
 * Mutable record of one shared exam: two dates, guest and patient names, a guest email, a patient
 * id, a performed-checkups string and two visit ids. Its fields are package-private, so code in
 * the same package can read and write them directly alongside the public getters and setters.
 * toString prints every field in declaration order.
 */
package com.torbevik.generated;

import java.util.Date;

/**
 * Declared final, so no subclass can add fields that toString would leave out.
 */
public final class SharedExamEntry {

    /*package*/ Date createdOnDate;

    /*package*/ Date sharedOnDate;

    /*package*/ String guestFirstName;

    /*package*/ String guestLastName;

    /*package*/ String guestEmail;

    /*package*/ String patientFirstName;

    /*package*/ String patientLastName;

    /*package*/ int patientId;

    /*package*/ String performedCheckups;

    /*package*/ int visitId;

    /*package*/ int visitLinkId;

    /**
     * Leaves every reference field null and every int zero. An entry built this way prints null
     * for each date and string, and 0 for each id.
     */
    public SharedExamEntry() {}

    /**
     * Assigns all eleven fields in parameter order. patientId, visitId and visitLinkId are all
     * int, so the compiler cannot catch two of them passed in swapped positions.
     */
    public SharedExamEntry(Date createdOnDate,
                           Date sharedOnDate,
                           String guestFirstName,
                           String guestLastName,
                           String guestEmail,
                           String patientFirstName,
                           String patientLastName,
                           int patientId,
                           String performedCheckups,
                           int visitId,
                           int visitLinkId) {
        this.createdOnDate = createdOnDate;
        this.sharedOnDate = sharedOnDate;
        this.guestFirstName = guestFirstName;
        this.guestLastName = guestLastName;
        this.guestEmail = guestEmail;
        this.patientFirstName = patientFirstName;
        this.patientLastName = patientLastName;
        this.patientId = patientId;
        this.performedCheckups = performedCheckups;
        this.visitId = visitId;
        this.visitLinkId = visitLinkId;
    }

    /**
     * Date is mutable and the getter returns the stored reference itself, so changing the returned
     * Date changes this entry too; the same holds for setSharedOnDate and its getter.
     */
    public Date getCreatedOnDate() { return createdOnDate; }

    public Date getSharedOnDate() { return sharedOnDate; }

    public String getGuestFirstName() { return guestFirstName; }

    public String getGuestLastName() { return guestLastName; }

    public String getGuestEmail() { return guestEmail; }

    public String getPatientFirstName() { return patientFirstName; }

    public String getPatientLastName() { return patientLastName; }

    /**
     * Ids are plain int, so an unset id cannot be told apart from a real id of 0.
     */
    public int getPatientId() { return patientId; }

    public String getPerformedCheckups() { return performedCheckups; }

    public int getVisitId() { return visitId; }

    public int getVisitLinkId() { return visitLinkId; }

    /**
     * Setters store the given reference as is, null included, with no validation.
     */
    public void setCreatedOnDate(Date createdOnDate) { this.createdOnDate = createdOnDate; }

    public void setSharedOnDate(Date sharedOnDate) { this.sharedOnDate = sharedOnDate; }

    public void setGuestFirstName(String guestFirstName) { this.guestFirstName = guestFirstName; }

    public void setGuestLastName(String guestLastName) { this.guestLastName = guestLastName; }

    public void setGuestEmail(String guestEmail) { this.guestEmail = guestEmail; }

    public void setPatientFirstName(String patientFirstName) { this.patientFirstName = patientFirstName; }

    public void setPatientLastName(String patientLastName) { this.patientLastName = patientLastName; }

    public void setPatientId(int patientId) { this.patientId = patientId; }

    public void setPerformedCheckups(String performedCheckups) { this.performedCheckups = performedCheckups; }

    public void setVisitId(int visitId) { this.visitId = visitId; }

    public void setVisitLinkId(int visitLinkId) { this.visitLinkId = visitLinkId; }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as null. For example, new
        // SharedExamEntry() gives
        // SharedExamEntry{createdOnDate=null,sharedOnDate=null,…,visitId=0,visitLinkId=0}.
        return "SharedExamEntry{" +
            "createdOnDate=" + createdOnDate + "," +
            "sharedOnDate=" + sharedOnDate + "," +
            "guestFirstName=" + guestFirstName + "," +
            "guestLastName=" + guestLastName + "," +
            "guestEmail=" + guestEmail + "," +
            "patientFirstName=" + patientFirstName + "," +
            "patientLastName=" + patientLastName + "," +
            "patientId=" + patientId + "," +
            "performedCheckups=" + performedCheckups + "," +
            "visitId=" + visitId + "," +
            "visitLinkId=" + visitLinkId + "}";
    }
}
