/*
 * Holds a status string and an email value parsed from JSON. The email arrives under the key email
 * and is kept in redactedEmail. Both values are given to AbsHashableEntity through getHashable.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.RecoverEmailResponse;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements {@link RecoverEmailResponse}
 *
 */
public class RecoverEmailResponseImpl extends AbsHashableEntity implements RecoverEmailResponse {

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "email")
    private String redactedEmail;

    @Override
    protected Object[] getHashable() {
        // Lists both fields in a fixed order. A field added later is ignored by whatever
        // AbsHashableEntity computes from this array unless it is listed here.
        return new Object[]{status, redactedEmail};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRedactedEmail() {
        return redactedEmail;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<RecoverEmailResponseImpl> CREATOR = new AbsParcelableEntity.Creator<>(RecoverEmailResponseImpl.class);
}
