/*
 * Builds the outgoing readiness payload from an AppointmentReadinessImpl, copying only tech-check
 * results, device names, source ID and engagement ID. Enrollment, network measurements and
 * platform fields are not carried over. The date is sent as epoch milliseconds.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentReadinessRequest extends AbsSDKEntity {
    public static final AbsParcelableEntity.Creator<AppointmentReadinessRequest> CREATOR = new AbsParcelableEntity.Creator<>(AppointmentReadinessRequest.class);
    @Expose
    @SerializedName("techCheckPassed")
    private boolean techCheckPassed;
    /**
     * Stays null when there is no previous tech check; Gson leaves null fields out by default.
     */
    @Expose
    @SerializedName("datePassedTechCheck")
    private Long datePassedTechCheckMillis;
    @Expose
    @SerializedName("microphonePassed")
    private boolean microphonePassed;
    @Expose
    @SerializedName("speakerPassed")
    private boolean speakerPassed;
    @Expose
    @SerializedName("cameraPassed")
    private boolean cameraPassed;
    @Expose
    @SerializedName("microphoneDeviceName")
    private String microphoneDeviceName;
    @Expose
    @SerializedName("speakerDeviceName")
    private String speakerDeviceName;
    @Expose
    @SerializedName("cameraDeviceName")
    private String cameraDeviceName;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    public AppointmentReadinessRequest(AppointmentReadinessImpl appointmentReadiness) {
        this.techCheckPassed = appointmentReadiness.getTechCheckPassed();
        // The guard avoids calling getTime on a null Date. When milliseconds are present,
        // getDatePassedTechCheck returns a non-null Date, either the cached one or one built from
        // them. For example, 1000 ms round-trips back to 1000.
        if (appointmentReadiness.hasPreviousTechCheck()) {
            this.datePassedTechCheckMillis = appointmentReadiness.getDatePassedTechCheck().getTime();
        }
        this.microphonePassed = appointmentReadiness.isMicrophonePassed();
        this.speakerPassed = appointmentReadiness.isSpeakerPassed();
        this.cameraPassed = appointmentReadiness.isCameraPassed();
        this.microphoneDeviceName = appointmentReadiness.getMicrophoneDeviceName();
        this.speakerDeviceName = appointmentReadiness.getSpeakerDeviceName();
        this.cameraDeviceName = appointmentReadiness.getCameraDeviceName();
        this.sourceId = appointmentReadiness.getSourceId();
        this.engagementId = appointmentReadiness.getEngagementId();
    }
}
