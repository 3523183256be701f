/*
 * One conference participant read from JSON, holding a role and a vendor id.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains information about a participant in the conference.
 */
@SuppressWarnings("unused")
public class ConferenceParticipant extends AbsSDKEntity {
    public static final AbsParcelableEntity.Creator<ConferenceParticipant> CREATOR = new AbsParcelableEntity.Creator<>(ConferenceParticipant.class);

    @SerializedName("vendorId")
    @Expose
    private String vendorId;

    @SerializedName("role")
    @Expose
    public String role;

    public String getRole() {
        return role;
    }

    public String getVendorId() {
        // Lowercases using the default locale on every call, so "AbC" reads back as "abc"; null
        // stays null.
        return vendorId != null ? vendorId.toLowerCase() : null;
    }
}
