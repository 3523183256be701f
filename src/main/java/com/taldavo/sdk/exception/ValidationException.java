package com.taldavo.sdk.exception;

/**
 * Thrown when arguments to an SDK call fail validation.
 */
public class ValidationException extends RuntimeException {
    /**
     * Unchecked, so a failed validation propagates without a throws clause.
     */
    public ValidationException(String message) {
        super(message);
    }
}
