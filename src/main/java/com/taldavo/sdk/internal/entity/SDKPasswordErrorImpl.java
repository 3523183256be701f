/*
 * Password error that extends the base error with a list of rule messages; fromError builds one
 * from any SDKError, and toString appends the list.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKPasswordError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenience implementation of the PasswordError object for use with parcelable
 */
public class SDKPasswordErrorImpl extends SDKErrorImpl implements SDKPasswordError {

    public static final AbsParcelableEntity.Creator<SDKPasswordErrorImpl> CREATOR = new AbsParcelableEntity.Creator<>(SDKPasswordErrorImpl.class);

    /**
     * Copies the phone number, status, message and reason but not the response suggestion, which
     * stays null; the list starts empty rather than null. The argument must be non-null.
     */
    public static SDKPasswordErrorImpl fromError(final SDKError error) {
        final SDKPasswordErrorImpl result = new SDKPasswordErrorImpl();
        result.setCsrPhoneNumber(error.getCsrPhoneNumber());
        result.setHttpResponseCode(error.getHttpResponseCode());
        result.setMessage(error.getMessage());
        result.setSDKErrorReason(error.getSDKErrorReason());
        result.passwordErrors = new ArrayList<>();
        return result;
    }

    @SerializedName("passwordErrors")
    @Expose
    private List<String> passwordErrors;

    @Override
    protected Object[] getHashable() {
        return new Object[] { sdkErrorReason, responseSuggestion, message, csrPhoneNumber, httpResponseCode, passwordErrors };
    }

    @Override
    public List<String> getPasswordErrors() {
        return passwordErrors;
    }

    @Override
    public String toString() {
        final StringBuilder details = new StringBuilder();
        // The blank-line separator is added even when there are no password errors, so the text
        // then ends with two extra newlines.
        details.append(super.toString()).append("\n\n");
        if (passwordErrors != null && !passwordErrors.isEmpty()) {
            details.append("Password Errors: ");
            // Each message gets its own line, so "too short" and "no digit" give "Password Errors:
            // too short" followed by "no digit".
            for (final String error : passwordErrors) {
                details.append(error).append("\n");
            }
        }

        return details.toString();
    }
}
