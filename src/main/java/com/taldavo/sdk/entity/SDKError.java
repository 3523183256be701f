package com.taldavo.sdk.entity;

/**
 * This interface is used to define an error response that may occur on an SDK request.
 */
public interface SDKError extends SDKEntity {

    /**
     * Gets the error message
     *
     * @return The error
     */
    String getMessage();

    /**
     * Gets the HTTP response code
     *
     * @return The http response code
     */
    int getHttpResponseCode();

    /**
     * Gets the user-friendly reason for this exception.
     *
     * @return A reason for the error or null if none
     */
    String getSDKErrorReason();

    /**
     * Gets the CSR phone number.
     *
     * @return The phone number
     */
    String getCsrPhoneNumber();

    /**
     * Get a response suggestion for this error, if that information is available. This will not be available for all errors.
     *
     * @return The response suggestion, or null
     */
    SDKResponseSuggestion getSDKResponseSuggestion();
}
