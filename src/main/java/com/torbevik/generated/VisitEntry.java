/*
 * Holds one visit record as a fixed set of twenty values. The constructor takes them in
 * declaration order and stores each one as given, the getters hand them back one at a time, and
 * toString prints them all in that same order. Every field is final and nothing is checked, so
 * null strings, a null date or list, and negative ids or counts pass through unchanged. The fields
 * have package access, so code in the same package can read them directly instead of through the
 * getters.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.Date;

public final class VisitEntry {
    final int id;
    final VisitStatusType status;
    final int patientId;
    final int clinicianId;
    final String clinicianTitle;
    final String summaryDiscussion;
    final String summaryRecommendation;
    final boolean hasNotes;
    final String videoSessionId;
    final String dataSessionId;
    /**
     * final fixes only which Date object is held. Date itself is mutable, and the constructor and
     * getDate pass the same instance in and out, so a change made through any reference to it
     * shows up here.
     */
    final Date date;
    /**
     * These five media flags are independent booleans. No rule ties them together, so any of the
     * 32 combinations can be stored.
     */
    final boolean sendVideoToCS;
    final boolean sendAudioToCS;
    final boolean receiveAudioFromCS;
    final boolean receiveVideoFromCS;
    final boolean receiveVideoFromTD;
    /**
     * As with date, only the reference is final. The ArrayList is the instance the caller passed
     * in, and getExamIds returns that same instance.
     */
    final ArrayList<Integer> examIds;
    /**
     * Not derived from examIds or any other field and not checked against them; it is simply the
     * number supplied at construction.
     */
    final int attachmentCount;
    final String clinicianImageUrl;
    final String clinicianSex;

    /**
     * Parameter order matches field order exactly. Neighbours often share a type (id, patientId
     * and clinicianId are three ints in a row, and six booleans sit in two runs), so swapped
     * arguments still compile. Callers must keep the declared order.
     */
    public VisitEntry(
            int id,
            VisitStatusType status,
            int patientId,
            int clinicianId,
            String clinicianTitle,
            String summaryDiscussion,
            String summaryRecommendation,
            boolean hasNotes,
            String videoSessionId,
            String dataSessionId,
            Date date,
            boolean sendVideoToCS,
            boolean sendAudioToCS,
            boolean receiveAudioFromCS,
            boolean receiveVideoFromCS,
            boolean receiveVideoFromTD,
            ArrayList<Integer> examIds,
            int attachmentCount,
            String clinicianImageUrl,
            String clinicianSex) {
        this.id = id;
        this.status = status;
        this.patientId = patientId;
        this.clinicianId = clinicianId;
        this.clinicianTitle = clinicianTitle;
        this.summaryDiscussion = summaryDiscussion;
        this.summaryRecommendation = summaryRecommendation;
        this.hasNotes = hasNotes;
        this.videoSessionId = videoSessionId;
        this.dataSessionId = dataSessionId;
        this.date = date;
        this.sendVideoToCS = sendVideoToCS;
        this.sendAudioToCS = sendAudioToCS;
        this.receiveAudioFromCS = receiveAudioFromCS;
        this.receiveVideoFromCS = receiveVideoFromCS;
        this.receiveVideoFromTD = receiveVideoFromTD;
        this.examIds = examIds;
        this.attachmentCount = attachmentCount;
        this.clinicianImageUrl = clinicianImageUrl;
        this.clinicianSex = clinicianSex;
    }

    public int getId() {
        return this.id;
    }

    public VisitStatusType getStatus() {
        return this.status;
    }

    public int getPatientId() {
        return this.patientId;
    }

    public int getClinicianId() {
        return this.clinicianId;
    }

    public String getClinicianTitle() {
        return this.clinicianTitle;
    }

    public String getSummaryDiscussion() {
        return this.summaryDiscussion;
    }

    public String getSummaryRecommendation() {
        return this.summaryRecommendation;
    }

    public boolean getHasNotes() {
        return this.hasNotes;
    }

    public String getVideoSessionId() {
        return this.videoSessionId;
    }

    public String getDataSessionId() {
        return this.dataSessionId;
    }

    public Date getDate() {
        return this.date;
    }

    public boolean getSendVideoToCS() {
        return this.sendVideoToCS;
    }

    public boolean getSendAudioToCS() {
        return this.sendAudioToCS;
    }

    public boolean getReceiveAudioFromCS() {
        return this.receiveAudioFromCS;
    }

    public boolean getReceiveVideoFromCS() {
        return this.receiveVideoFromCS;
    }

    public boolean getReceiveVideoFromTD() {
        return this.receiveVideoFromTD;
    }

    public ArrayList<Integer> getExamIds() {
        return this.examIds;
    }

    public int getAttachmentCount() {
        return this.attachmentCount;
    }

    public String getClinicianImageUrl() {
        return this.clinicianImageUrl;
    }

    public String getClinicianSex() {
        return this.clinicianSex;
    }

    @Override
    public String toString() {
        // String concatenation turns a null reference into the text null and calls toString on
        // status, date and examIds. The result is therefore built without throwing even when those
        // fields are null; a list prints like [3, 7].
        return "VisitEntry{"
                + "id=" + id
                + ",status=" + status
                + ",patientId=" + patientId
                + ",clinicianId=" + clinicianId
                + ",clinicianTitle=" + clinicianTitle
                + ",summaryDiscussion=" + summaryDiscussion
                + ",summaryRecommendation=" + summaryRecommendation
                + ",hasNotes=" + hasNotes
                + ",videoSessionId=" + videoSessionId
                + ",dataSessionId=" + dataSessionId
                + ",date=" + date
                + ",sendVideoToCS=" + sendVideoToCS
                + ",sendAudioToCS=" + sendAudioToCS
                + ",receiveAudioFromCS=" + receiveAudioFromCS
                + ",receiveVideoFromCS=" + receiveVideoFromCS
                + ",receiveVideoFromTD=" + receiveVideoFromTD
                + ",examIds=" + examIds
                + ",attachmentCount=" + attachmentCount
                + ",clinicianImageUrl=" + clinicianImageUrl
                + ",clinicianSex=" + clinicianSex
                + "}";
    }
}
