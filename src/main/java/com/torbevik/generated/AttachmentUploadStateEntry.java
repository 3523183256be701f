/*
 * Records the upload state of one attachment as a mutable value: its id, the record and exam it
 * belongs to, a timestamp, the URL, checkup type, upload status, media type, a deleted flag and a
 * tag. It uses the same status and media-type enums as AttachmentEntry, but holds no local path or
 * byte counts. Getters and setters store and return values with no validation.
 */
package com.torbevik.generated;

public final class AttachmentUploadStateEntry {
    String id;
    String recordId;
    String examId;
    long timestamp;
    String url;
    String checkupType;
    AttachmentUploadStatusEntry uploadStatus;
    AttachmentUploadMimeType type;
    /**
     * deleted is a plain flag: setting it removes nothing and leaves the other fields as they
     * were, so readers must check it themselves.
     */
    boolean deleted;
    String tag;

    public AttachmentUploadStateEntry() {
    }

    /**
     * Ten arguments are bound by position, and six of them are Strings, so swapping id, recordId
     * and examId still compiles.
     */
    public AttachmentUploadStateEntry(
            String id, String recordId, String examId, long timestamp, String url, String checkupType, AttachmentUploadStatusEntry uploadStatus, AttachmentUploadMimeType type, boolean deleted, String tag)
    {
        this.id = id;
        this.recordId = recordId;
        this.examId = examId;
        this.timestamp = timestamp;
        this.url = url;
        this.checkupType = checkupType;
        this.uploadStatus = uploadStatus;
        this.type = type;
        this.deleted = deleted;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }
    public String getRecordId() {
        return recordId;
    }
    public String getExamId() {
        return examId;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public String getUrl() {
        return url;
    }
    public String getCheckupType() {
        return checkupType;
    }
    public AttachmentUploadStatusEntry getUploadStatus() {
        return uploadStatus;
    }
    public AttachmentUploadMimeType getType() {
        return type;
    }
    public boolean getDeleted() {
        return deleted;
    }
    public String getTag() {
        return tag;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    public void setExamId(String examId) {
        this.examId = examId;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }
    public void setUploadStatus(AttachmentUploadStatusEntry uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
    public void setType(AttachmentUploadMimeType type) {
        this.type = type;
    }
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    @Override
    public String toString() {
        // Prints all ten fields in declaration order. The long prints as a number, the boolean as
        // true or false, and null references as null.
        StringBuilder builder = new StringBuilder();
        builder.append("AttachmentUploadStateEntry{");
        builder.append("id=").append(id);
        builder.append(",recordId=").append(recordId);
        builder.append(",examId=").append(examId);
        builder.append(",timestamp=").append(timestamp);
        builder.append(",url=").append(url);
        builder.append(",checkupType=").append(checkupType);
        builder.append(",uploadStatus=").append(uploadStatus);
        builder.append(",type=").append(type);
        builder.append(",deleted=").append(deleted);
        builder.append(",tag=").append(tag);
        builder.append("}");
        return builder.toString();
    }
}
