package com.taldavo.sdk.entity;

import java.util.List;

/**
 * This interface is used to define an error specifically in regards to a password.
 */
public interface SDKPasswordError extends SDKError {

    /**
     * Gets the list of errors specific to this new password.
     *
     * @return The list of errors
     */
    List<String> getPasswordErrors();
}
