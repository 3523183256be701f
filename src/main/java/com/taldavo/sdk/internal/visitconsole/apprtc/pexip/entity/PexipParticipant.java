package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Participant.
 */

public class PexipParticipant {

    /**
     * The server sends these flags as strings. Only a case-insensitive "yes" counts as true, so
     * "YES" gives true while "no", null and any other text give false.
     */
    private static final String YES = "yes";
    /**
     * Encryption is true only for a case-insensitive "on", so null or any other value reads as
     * false.
     */
    private static final String ON = "on";

    @SerializedName("call_direction")
    @Expose
    private String callDirection;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * This is kept as text and is exposed only through isEncryption(), which collapses it to a
     * boolean.
     */
    @SerializedName("encryption")
    @Expose
    private String encryption;

    @SerializedName("external_node_uuid")
    @Expose
    private String externalNodeUuid;

    /**
     * Boolean fields like this one are JSON booleans rather than "yes"/"no" strings. A missing key
     * reads as false.
     */
    @SerializedName("has_media")
    @Expose
    private boolean hasMedia;

    /**
     * These string flags must stay Strings. Declaring them boolean would make Gson fail on values
     * like "YES".
     */
    @SerializedName("is_audio_only_call")
    @Expose
    private String isAudioOnlyCall;

    @SerializedName("is_external")
    @Expose
    private boolean isExternal;

    @SerializedName("is_muted")
    @Expose
    private String isMuted;

    @SerializedName("is_presenting")
    @Expose
    private String isPresenting;

    @SerializedName("is_streaming_conference")
    @Expose
    private boolean isStreamingConference;

    @SerializedName("is_video_call")
    @Expose
    private String isVideoCall;

    @SerializedName("local_alias")
    @Expose
    private String localAlias;

    @SerializedName("overlay_text")
    @Expose
    private String overlayText;

    @SerializedName("protocol")
    @Expose
    private String protocol;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("rx_presentation_policy")
    @Expose
    private String rxPresentationPolicy;

    @SerializedName("service_type")
    @Expose
    private String serviceType;

    /**
     * These are numeric fields held as double, and a missing key reads as 0.0.
     */
    @SerializedName("spotlight")
    @Expose
    private double spotlight;

    @SerializedName("start_time")
    @Expose
    private double startTime;

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("vendor")
    @Expose
    private String vendor;

    /**
     * @return Call Direction
     */
    public String getCallDirection() {
        return callDirection;
    }

    /**
     * @return Display Name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return Participant External Node
     */
    public String getExternalNodeUuid() {
        return externalNodeUuid;
    }

    /**
     * @return Flag indicating if participant has media
     */
    public boolean hasMedia() {
        return hasMedia;
    }

    /**
     * @return Flag indicating if participant is audio only
     */
    public boolean isAudioOnlyCall() {
        // equalsIgnoreCase is called on the constant, so a null field gives false instead of
        // throwing.
        return YES.equalsIgnoreCase(isAudioOnlyCall);
    }

    /**
     * @return Flag indicating if participant is encrypted
     */
    public boolean isEncryption() {
        // The constant is the receiver here too, so a null field returns false without an
        // exception.
        return ON.equalsIgnoreCase(encryption);
    }

    /**
     * @return Flag indicating if participant is external
     */
    public boolean isExternal() {
        return isExternal;
    }

    /**
     * @return Flag indicating if participant is muted
     */
    public boolean isMuted() {
        return YES.equalsIgnoreCase(isMuted);
    }

    /**
     * @return Flag indicating if participant is presenting
     */
    public boolean isPresenting() {
        return YES.equalsIgnoreCase(isPresenting);
    }

    /**
     * @return Flag indicating if participant is part of a streaming conference
     */
    public boolean isStreamingConference() {
        return isStreamingConference;
    }

    /**
     * @return Flag indicating if Video is enabled
     */
    public boolean isVideoCall() {
        return YES.equalsIgnoreCase(isVideoCall);
    }

    /**
     * @return Local Alias
     */
    public String getLocalAlias() {
        return localAlias;
    }

    /**
     * @return Overlay text
     */
    public String getOverlayText() {
        return overlayText;
    }

    /**
     * @return Protocol
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * @return Role
     */
    public String getRole() {
        return role;
    }

    /**
     * @return RX presentation policy
     */
    public String getRxPresentationPolicy() {
        return rxPresentationPolicy;
    }

    /**
     * @return service type
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * @return Spotlight
     */
    public double getSpotlight() {
        return spotlight;
    }

    /**
     * @return Start Time
     */
    public double getStartTime() {
        return startTime;
    }

    /**
     * @return URI
     */
    public String getUri() {
        return uri;
    }

    /**
     * @return Uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @return vendor
     */
    public String getVendor() {
        return vendor;
    }

}
