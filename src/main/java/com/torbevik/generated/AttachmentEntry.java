/*
 * Carries one attachment's data as a mutable value: its checkup and step, result values and unit,
 * remote and local file locations, and media type. It also holds the upload status, uploaded and
 * total byte counts, and a skin-image count with a body-part tag. The full constructor assigns all
 * eighteen fields in parameter order. The empty constructor leaves references null, numbers zero
 * and the flag false. Every field has a plain getter and setter with no checks, and toString lists
 * all fields in declaration order.
 */
package com.torbevik.generated;

public final class AttachmentEntry {
    /**
     * The fields have package access, so code in the same package may bypass the setters. No rule
     * keeps the fields consistent with one another.
     */
    String id;
    String checkupType;
    String checkupStep;
    String descriptor;
    String comment;
    String resultUnit;
    /**
     * result and result1 are two independent strings. The class sets no rule on how they relate or
     * which one must be filled.
     */
    String result;
    String result1;
    String fileUrl;
    String localPath;
    boolean isFromTD;
    AttachmentUploadStatusEntry uploadStatus;
    AttachmentUploadMimeType type;
    /**
     * timestamp is a raw long, and this class does not fix its unit.
     */
    long timestamp;
    /**
     * The two byte counts are stored separately and never checked against each other, so any
     * progress ratio is left to the caller. For example, 512 uploaded of 2048 total gives 512 /
     * 2048 = 0.25, and a zero total needs guarding before dividing.
     */
    long totalSizeUploaded;
    long totalAttachmentSize;
    int skinImagesCount;
    String bodyPartTag;

    public AttachmentEntry() {
    }

    /**
     * Arguments are bound by position, and eleven of them are Strings. Swapping two of the same
     * type still compiles and stores the values in the wrong fields.
     */
    public AttachmentEntry(
            String id, String checkupType, String checkupStep, String descriptor, String comment, String resultUnit, String result, String result1, String fileUrl, String localPath, boolean isFromTD, AttachmentUploadStatusEntry uploadStatus, AttachmentUploadMimeType type, long timestamp, long totalSizeUploaded, long totalAttachmentSize, int skinImagesCount, String bodyPartTag)
    {
        this.id = id;
        this.checkupType = checkupType;
        this.checkupStep = checkupStep;
        this.descriptor = descriptor;
        this.comment = comment;
        this.resultUnit = resultUnit;
        this.result = result;
        this.result1 = result1;
        this.fileUrl = fileUrl;
        this.localPath = localPath;
        this.isFromTD = isFromTD;
        this.uploadStatus = uploadStatus;
        this.type = type;
        this.timestamp = timestamp;
        this.totalSizeUploaded = totalSizeUploaded;
        this.totalAttachmentSize = totalAttachmentSize;
        this.skinImagesCount = skinImagesCount;
        this.bodyPartTag = bodyPartTag;
    }

    public String getId() {
        return id;
    }
    public String getCheckupType() {
        return checkupType;
    }
    public String getCheckupStep() {
        return checkupStep;
    }
    public String getDescriptor() {
        return descriptor;
    }
    public String getComment() {
        return comment;
    }
    public String getResultUnit() {
        return resultUnit;
    }
    public String getResult() {
        return result;
    }
    public String getResult1() {
        return result1;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public String getLocalPath() {
        return localPath;
    }
    public boolean getIsFromTD() {
        return isFromTD;
    }
    public AttachmentUploadStatusEntry getUploadStatus() {
        return uploadStatus;
    }
    public AttachmentUploadMimeType getType() {
        return type;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public long getTotalSizeUploaded() {
        return totalSizeUploaded;
    }
    public long getTotalAttachmentSize() {
        return totalAttachmentSize;
    }
    public int getSkinImagesCount() {
        return skinImagesCount;
    }
    public String getBodyPartTag() {
        return bodyPartTag;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }
    public void setCheckupStep(String checkupStep) {
        this.checkupStep = checkupStep;
    }
    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public void setResult1(String result1) {
        this.result1 = result1;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    public void setIsFromTD(boolean isFromTD) {
        this.isFromTD = isFromTD;
    }
    /**
     * Setting the status leaves the byte counts untouched, so a caller that marks an upload
     * finished must update totalSizeUploaded itself if it relies on that value.
     */
    public void setUploadStatus(AttachmentUploadStatusEntry uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
    public void setType(AttachmentUploadMimeType type) {
        this.type = type;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setTotalSizeUploaded(long totalSizeUploaded) {
        this.totalSizeUploaded = totalSizeUploaded;
    }
    public void setTotalAttachmentSize(long totalAttachmentSize) {
        this.totalAttachmentSize = totalAttachmentSize;
    }
    public void setSkinImagesCount(int skinImagesCount) {
        this.skinImagesCount = skinImagesCount;
    }
    public void setBodyPartTag(String bodyPartTag) {
        this.bodyPartTag = bodyPartTag;
    }
    @Override
    public String toString() {
        // An entry that is only partly filled still prints: unset references show as null, unset
        // numbers as 0, and enums as their constant names.
        StringBuilder builder = new StringBuilder();
        builder.append("AttachmentEntry{");
        builder.append("id=").append(id);
        builder.append(",checkupType=").append(checkupType);
        builder.append(",checkupStep=").append(checkupStep);
        builder.append(",descriptor=").append(descriptor);
        builder.append(",comment=").append(comment);
        builder.append(",resultUnit=").append(resultUnit);
        builder.append(",result=").append(result);
        builder.append(",result1=").append(result1);
        builder.append(",fileUrl=").append(fileUrl);
        builder.append(",localPath=").append(localPath);
        builder.append(",isFromTD=").append(isFromTD);
        builder.append(",uploadStatus=").append(uploadStatus);
        builder.append(",type=").append(type);
        builder.append(",timestamp=").append(timestamp);
        builder.append(",totalSizeUploaded=").append(totalSizeUploaded);
        builder.append(",totalAttachmentSize=").append(totalAttachmentSize);
        builder.append(",skinImagesCount=").append(skinImagesCount);
        builder.append(",bodyPartTag=").append(bodyPartTag);
        builder.append("}");
        return builder.toString();
    }
}
