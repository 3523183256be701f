/*
 * Gson reads the "videoInvitations" array into an ArrayList field, which getEntity returns typed
 * as List; a missing key leaves it null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.GuestInvite;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestInvitesWrapper extends LinkedEntityWrapper<List<GuestInvite>> {
    @Expose
    @SerializedName("videoInvitations")
    private ArrayList<GuestInvite> videoInvitations;

    @Override
    public List<GuestInvite> getEntity() {
        return videoInvitations;
    }
}
