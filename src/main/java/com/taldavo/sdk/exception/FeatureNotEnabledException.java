package com.taldavo.sdk.exception;

/**
 * Thrown when a call needs a feature the server has not enabled.
 */
public class FeatureNotEnabledException extends Exception {
    /**
     * Checked, so callers must declare or handle a disabled feature.
     */
    public FeatureNotEnabledException(String message) {
        super(message);
    }
}
