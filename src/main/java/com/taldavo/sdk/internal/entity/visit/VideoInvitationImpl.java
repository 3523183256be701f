/*
 * Holds the email address of a video invitation, read from the JSON key "email", and offers that
 * address as the only value from getHashable.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInvitationImpl extends AbsHashableEntity implements VideoInvitation {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<VideoInvitationImpl> CREATOR = new AbsParcelableEntity.Creator<>(VideoInvitationImpl.class);
    @SerializedName("email")
    @Expose
    private String email;

    @Override
    protected Object[] getHashable() {
        return new Object[]{email};
    }
}
