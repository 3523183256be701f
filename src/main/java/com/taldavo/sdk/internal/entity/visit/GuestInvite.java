/*
 * An invitation to a guest conference read from JSON, holding the invitee's email and who sent the
 * invite.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents an invitation to join a guest conference.
 */
@SuppressWarnings("unused")
public class GuestInvite extends AbsSDKEntity {
    public static final AbsParcelableEntity.Creator<GuestInvite> CREATOR = new AbsParcelableEntity.Creator<>(GuestInvite.class);

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("inviter")
    @Expose
    private String inviter;

    public boolean isInviterMember() {
        // An exact, case-sensitive match; a null inviter or any other value returns false.
        return "MEMBER".equals(inviter);
    }

    public String getEmail() {
        return email;
    }
}
