/*
 * Describes one participant of a video conference as read from JSON. It holds member and provider
 * entity ids, a conference id, status and details, a display name, remaining time, and account
 * info under the vidyo names. The class has no setters, so the values come only from how the
 * object is built, and each getter returns its field as stored.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.vidyo.VidyoInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoParticipantImpl extends AbsIdEntity {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<VideoParticipantImpl> CREATOR = new AbsParcelableEntity.Creator<>(VideoParticipantImpl.class);

    @SerializedName("memberEntityId")
    @Expose
    private String memberEntityId;
    @SerializedName("conferenceId")
    @Expose
    private String conferenceId;
    @SerializedName("conference")
    @Expose
    private Conference conference;
    /**
     * This is a primitive long, so an absent key leaves 0 rather than null; remainingMins below is
     * boxed and stays null when missing.
     */
    @SerializedName("timeRemainingMilliseconds")
    @Expose
    private long timeRemainingMilliseconds;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("vidyoPortal")
    @Expose
    private String vidyoPortal;
    /**
     * Callers that unbox getRemainingMins must handle null when this key was missing.
     */
    @SerializedName("remainingMins")
    @Expose
    private Long remainingMins;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("hidePatientTimer")
    @Expose
    private boolean hidePatientTimer;
    @SerializedName("conferenceStatus")
    @Expose
    private String conferenceStatus;
    @SerializedName("vidyoAccountInfo")
    @Expose
    private VidyoInfo vidyoAccountInfo;
    @SerializedName("providerEntityId")
    @Expose
    private String providerEntityId;

    public String getMemberEntityId() {
        return memberEntityId;
    }

    public String getVidyoPortal() {
        return vidyoPortal;
    }

    public Conference getConference() {
        return conference;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getConferenceStatus() {
        return conferenceStatus;
    }

    public Long getRemainingMins() {
        return remainingMins;
    }

    public long getTimeRemainingMilliseconds() {
        return timeRemainingMilliseconds;
    }

    public VidyoInfo getVidyoAccountInfo() {
        return vidyoAccountInfo;
    }

    public boolean isHidePatientTimer() {
        return hidePatientTimer;
    }

    public String getProviderEntityId() {
        return providerEntityId;
    }
}
