package com.taldavo.sdk.internal.visitconsole.player;

/**
 * An error reported by the conference player or its view.
 */
public class ConferenceError {

    /**
     * Fixed once made. The error passes unchanged up through ConferenceEvents.
     */
    private final String errorMessage;

    public ConferenceError(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
