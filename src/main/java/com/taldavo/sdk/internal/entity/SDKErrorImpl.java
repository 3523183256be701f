/*
 * Error model parsed from a JSON error body or filled through setters: a reason code, an optional
 * response suggestion, a message, a support phone number and an HTTP status. toString renders
 * these as multi-line text, and the fields are protected so SDKPasswordErrorImpl can reuse them in
 * its own hashable list.
 */
package com.taldavo.sdk.internal.entity;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKResponseSuggestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Convenience implementation of the SDKError object for use with parcelable
 */
public class SDKErrorImpl extends AbsHashableEntity implements SDKError {

    public static final AbsParcelableEntity.Creator<SDKErrorImpl> CREATOR = new AbsParcelableEntity.Creator<SDKErrorImpl>(SDKErrorImpl.class);

    /**
     * The reason comes from the JSON key olcError, not from a key named after the field.
     */
    @SerializedName("olcError")
    @Expose
    protected String sdkErrorReason;

    @SerializedName("responseSuggestion")
    @Expose
    protected SDKResponseSuggestionImpl responseSuggestion;

    @SerializedName("message")
    @Expose
    protected String message;

    @SerializedName("csrPhoneNumber")
    @Expose
    protected String csrPhoneNumber;

    /**
     * Primitive, so it is 0 when the key is absent; toString treats 0 and below as no status.
     */
    @SerializedName("httpResponseCode")
    @Expose
    protected int httpResponseCode;

    /**
     * Sets a new SDKResponseSuggestion.
     *
     * @param responseSuggestion
     *            The new SDKResponseSuggestion.
     */
    public void setSDKResponseSuggestion(final SDKResponseSuggestionImpl responseSuggestion) {
        this.responseSuggestion = responseSuggestion;
    }

    @Override
    public String getCsrPhoneNumber() {
        return csrPhoneNumber;
    }

    @Override
    protected Object[] getHashable() {
        // Every field takes part, including the nested suggestion.
        return new Object[] { sdkErrorReason, responseSuggestion, message, csrPhoneNumber, httpResponseCode };
    }

    @Override
    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getSDKErrorReason() {
        return sdkErrorReason;
    }

    @Override
    public SDKResponseSuggestion getSDKResponseSuggestion() {
        return responseSuggestion;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder details = new StringBuilder();

        // The suggestion block needs getSDKSuggestion() to be non-null, since its toString is
        // called directly.
        if (responseSuggestion != null) {
            details.append(responseSuggestion.getTitle());
            details.append("\n");
            details.append(responseSuggestion.getSuggestion());
            details.append("\n(");
            details.append(responseSuggestion.getSDKSuggestion().toString());
            details.append(")");
            details.append("\n\n");
        }

        // TextUtils.isEmpty skips both a null and an empty message.
        if (!TextUtils.isEmpty(message)) {
            details.append(message);
            details.append("\n");
        }

        details.append("(");
        // Always written, even when null, which StringBuilder prints as the text null.
        details.append(sdkErrorReason);
        details.append(")\n");

        // Example: no suggestion, message Bad input, reason E1 and code 400 give the lines "Bad
        // input", "(E1)" and "HTTP 400"; with code 0 the output ends with the newline after
        // "(E1)".
        if (httpResponseCode > 0) {
            details.append("HTTP ");
            details.append(httpResponseCode);
        }

        return details.toString();
    }

    public void setCsrPhoneNumber(final String csrPhoneNumber) {
        this.csrPhoneNumber = csrPhoneNumber;
    }

    public void setSDKErrorReason(final String sdkErrorReason) {
        this.sdkErrorReason = sdkErrorReason;
    }

    public void setHttpResponseCode(final int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }
}
