/*
 * Mutable holder that pairs a free-text comment with an upload URL object. With the no-argument
 * constructor both fields start as null until the setters fill them.
 */
package com.torbevik.generated;

public final class FileAttachment {
    String comment;
    FileUploadUrl fileUploadUrl;

    public FileAttachment() {
    }

    public FileAttachment(String comment, FileUploadUrl fileUploadUrl) {
        this.comment = comment;
        this.fileUploadUrl = fileUploadUrl;
    }

    public String getComment() {
        return comment;
    }

    public FileUploadUrl getFileUploadUrl() {
        return fileUploadUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFileUploadUrl(FileUploadUrl fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "FileAttachment{" +
                "comment=" + comment +
                "," + "fileUploadUrl=" + fileUploadUrl +
                "}";
    }
}
