package com.taldavo.sdk.exception;

/**
 * Thrown when the SDK cannot be created on this device.
 */
public class AWSDKInstantiationException extends Exception {
    /**
     * Wraps the underlying cause, which callers can reach through getCause.
     */
    public AWSDKInstantiationException(Throwable cause) {
        super(cause);
    }
}
