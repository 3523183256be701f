/*
 * Extends the token entity with the session details returned alongside a requested token:
 * participant identity, role, service types, feature flags, STUN entries and server version. The
 * token and expiry live in the parent class and are set through its constructor, while the other
 * fields here have no setters and are filled from JSON.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for request token response
 */

public class PexipRequestToken extends PexipToken {

    /**
     * Bound by the JSON key analytics_enabled rather than by the field name, so the getter keeps
     * the same spelling as the field.
     */
    @SerializedName("analytics_enabled")
    @Expose
    private boolean analayticsEnabled;

    @SerializedName("chat_enabled")
    @Expose
    private boolean chatEnabled;

    @SerializedName("current_service_type")
    @Expose
    private String currentServiceType;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("participant_uuid")
    @Expose
    private String participantUuid;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("service_type")
    @Expose
    private String serviceType;

    /**
     * Each STUN entry is a PexipUrl; the array stays null when the key is missing.
     */
    @SerializedName("stun")
    @Expose
    private PexipUrl[] stun;

    @SerializedName("version")
    @Expose
    private PexipVersion version;

    /**
     * Sets only the inherited token and expiry; the other fields keep their defaults (false or
     * null) unless deserialized.
     */
    public PexipRequestToken(String token, int expires) {
        super(token, expires);
    }

    /**
     * @return Current service type
     */
    public String getCurrentServiceType() {
        return currentServiceType;
    }

    /**
     * Flag indicating if Analytics are Enabled
     */
    public boolean isAnalayticsEnabled() {
        return analayticsEnabled;
    }


    /**
     * Flag indicating if Chat is Enabled
     */
    public boolean isChatEnabled() {
        return chatEnabled;
    }

    /**
     * @return Display Name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return Participant Uuid
     */
    public String getParticipantUuid() {
        return participantUuid;
    }

    /**
     * @return Role
     */

    public String getRole() {
        return role;
    }

    /**
     * @return Service Type
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * @return List of Stun Urls
     */
    public PexipUrl[] getStun() {
        return stun;
    }

    /**
     * @return Version
     */
    public PexipVersion getVersion() {
        return version;
    }
}
