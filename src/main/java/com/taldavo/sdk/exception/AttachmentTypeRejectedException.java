package com.taldavo.sdk.exception;

import java.util.List;

/**
 * Exception indicating a file attachment type was not whitelisted and will thus be rejected.
 */
public class AttachmentTypeRejectedException extends Exception {
    private static final long serialVersionUID = 3968619291242521280L;

    private final String type;
    private final List<String> whitelist;
    private final String message;

    public AttachmentTypeRejectedException(String type, List<String> whitelist) {
        this.type = type;
        this.whitelist = whitelist;
        // The message is built once here, so getMessage always returns this text and never the
        // superclass message, which stays null.
        this.message = "Attachment rejected.  File type (" + type + ") not allowed.";
    }

    /**
     * Returns the attempted file type.
     *
     * @return the attempted file type
     */
    public String getAttemptedType() {
        return type;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns the list of supported types.
     * @return the list of supported types
     */
    public List<String> getSupportedTypes() {
        // Returns the list passed to the constructor as is, with no copy; it may be null.
        return whitelist;
    }
}
