/*
 * Lists five upload states. Their declared order does not follow upload progress, so comparing
 * ordinals does not rank states.
 */
package com.torbevik.generated;

public enum AttachmentUploadStatusEntry {
    FINISHED, IN_PROGRESS, WAITING_FOR_UPLOAD, ON_RETRY, ERROR
}
