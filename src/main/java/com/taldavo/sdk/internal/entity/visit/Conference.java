/*
 * Connection details for a conference read from JSON: service URL, room id, access code, selected
 * modality type, vendor type and a list of participants. findParticipant scans that list for the
 * first entry with a matching role. The member and provider getters are shortcuts that call it
 * with a fixed role.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class contains information about the conference.
 */
@SuppressWarnings("unused")
public class Conference extends AbsSDKEntity {
    public static final AbsParcelableEntity.Creator<Conference> CREATOR = new AbsParcelableEntity.Creator<>(Conference.class);

    /**
     * Public and mutable, unlike the other fields; it may be null, which findParticipant handles.
     */
    @SerializedName("participants")
    @Expose
    public List<ConferenceParticipant> participants;

    /**
     * Read from the key serviceURL, with URL in capitals.
     */
    @SerializedName("serviceURL")
    @Expose
    private String serviceUrl;

    @SerializedName("roomId")
    @Expose
    private String roomId;

    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    @SerializedName("selectedModalityType")
    @Expose
    private String selectedModalityType;

    /**
     * The video vendor of this conference, e.g. "PEXIP_RTC_VIDEO".
     */
    @SerializedName("vendorType")
    @Expose
    private String vendorType;

    /**
     * Find the Conferencing participant with the specified role.
     *
     * @param role the role
     * @return participant or null.
     */
    public ConferenceParticipant findParticipant(final String role) {
        if (participants != null) {
            for (final ConferenceParticipant participant : participants) {
                // The role match is exact and case-sensitive; role must be non-null or equals
                // throws, while a participant whose role is null simply does not match.
                if (role.equals(participant.getRole())) {
                    // If several participants share a role, the first in list order is returned.
                    return participant;
                }
            }
        }
        // Null when the list is missing, empty, or has no entry with this role.
        return null;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public ConferenceParticipant getMemberParticipant() {
        // "MEMBER" must match the role string in the JSON exactly, including case.
        return findParticipant("MEMBER");
    }

    public ConferenceParticipant getProviderParticipant() {
        return findParticipant("PROVIDER");
    }

    public String getSelectedModalityType() {
        return selectedModalityType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getVendorType() {
        return vendorType;
    }

    public String getRoomId() {
        return roomId;
    }
}
