package com.taldavo.sdk.exception;

/**
 * Exception indicating a file attachment is larger than the allowed size.
 */
public class AttachmentTooBigException extends Exception {
    public AttachmentTooBigException(double sizeKb, double maxSizeKb) {
        // Example: sizes 2048.0 and 1024.0 read "Size (2048.0 KB) exceeds 1024.0 KB."
        super("Attachment rejected.  Size (" + sizeKb + " KB) exceeds " + maxSizeKb + " KB.");
    }
}
