/*
 * Records a consumer's readiness for an appointment: enrollment, tech-check results for
 * microphone, speaker and camera, network measurements and platform details, all under Gson keys.
 * The tech-check date arrives as epoch milliseconds and becomes a Date lazily on first read.
 * setAppointment links the record to an appointment through its encrypted ID.
 * AppointmentReadinessRequest copies part of this state into an outgoing payload.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.AppointmentReadiness;
import com.taldavo.sdk.entity.consumer.PlatformType;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentReadinessImpl extends AbsSDKEntity implements AppointmentReadiness {
    public static final AbsParcelableEntity.Creator<AppointmentReadinessImpl> CREATOR = new AbsParcelableEntity.Creator<>(AppointmentReadinessImpl.class);
    @Expose
    @SerializedName("engagementId")
    private String engagementId;
    @Expose
    @SerializedName("enrolled")
    private boolean enrolled;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("techCheckEnabled")
    private boolean techCheckEnabled;
    @Expose
    @SerializedName("techCheckPassed")
    private boolean techCheckPassed;
    @Expose
    @SerializedName("readyForAppointment")
    private boolean readyForAppointment;
    /**
     * Boxed so that null can mean no recorded tech check, which hasPreviousTechCheck tests.
     */
    @Expose
    @SerializedName("datePassedTechCheck")
    private Long datePassedTechCheckMillis;
    /**
     * Cache for the Date built from the milliseconds; Gson skips it because it is transient.
     */
    private transient Date datePassedTechCheck;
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
    @SerializedName("downloadSpeedMbps")
    private double downloadSpeedMbps;
    @Expose
    @SerializedName("uploadSpeedMbps")
    private double uploadSpeedMbps;
    @Expose
    @SerializedName("latencyMs")
    private long latencyMs;
    @Expose
    @SerializedName("jitter")
    private long jitter;
    @Expose
    @SerializedName("microphoneDeviceName")
    private String microphoneDeviceName;
    @Expose
    @SerializedName("speakerDeviceName")
    private String speakerDeviceName;
    @Expose
    @SerializedName("cameraDeviceName")
    private String cameraDeviceName;
    /**
     * Declared with the concrete class so Gson can instantiate it, while getPlatformType returns
     * it as the interface.
     */
    @Expose
    @SerializedName("platformType")
    private PlatformTypeImpl platformType;
    @Expose
    @SerializedName("platformVersion")
    private String platformVersion;

    public void setEngagementId(String engagementId) {
        this.engagementId = engagementId;
    }

    /**
     * AppointmentReadinessRequest reads this to fill its own engagementId.
     */
    public String getEngagementId() {
        return engagementId;
    }

    @Override
    public String getCameraDeviceName() {
        return cameraDeviceName;
    }

    @Override
    public Date getDatePassedTechCheck() {
        // Built once from the milliseconds and then reused. For example, 1000 becomes a Date one
        // second after the epoch. If a Date was already set through setDatePassedTechCheck, that
        // Date is returned instead.
        if (datePassedTechCheck == null && datePassedTechCheckMillis != null) {
            datePassedTechCheck = new Date(datePassedTechCheckMillis);
        }
        return datePassedTechCheck;
    }

    @Override
    public double getDownloadSpeedMbps() {
        return downloadSpeedMbps;
    }

    @Override
    public long getJitter() {
        return jitter;
    }

    @Override
    public long getLatencyMs() {
        return latencyMs;
    }

    @Override
    public String getMicrophoneDeviceName() {
        return microphoneDeviceName;
    }

    @Override
    public PlatformType getPlatformType() {
        return platformType;
    }

    @Override
    public String getPlatformVersion() {
        return platformVersion;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public String getSpeakerDeviceName() {
        return speakerDeviceName;
    }

    @Override
    public boolean getTechCheckPassed() {
        return techCheckPassed;
    }

    @Override
    public double getUploadSpeedMbps() {
        return uploadSpeedMbps;
    }

    @Override
    public boolean hasPreviousTechCheck() {
        // Checks the serialized milliseconds rather than the cached Date, so a Date given through
        // setDatePassedTechCheck alone does not make this true.
        return datePassedTechCheckMillis != null;
    }

    @Override
    public boolean isCameraPassed() {
        return cameraPassed;
    }

    @Override
    public boolean isEnrolled() {
        return enrolled;
    }

    @Override
    public boolean isMicrophonePassed() {
        return microphonePassed;
    }

    @Override
    public boolean isReadyForAppointment() {
        return readyForAppointment;
    }

    @Override
    public boolean isSpeakerPassed() {
        return speakerPassed;
    }

    @Override
    public boolean isTechCheckEnabled() {
        return techCheckEnabled;
    }

    @Override
    public void setAppointment(Appointment appointment) {
        // Only AppointmentImpl is accepted; any other implementation throws ClassCastException.
        // The engagementId becomes the encrypted form of the appointment's ID.
        this.engagementId = ((AppointmentImpl) appointment).getId().getEncryptedId();
    }

    @Override
    public void setCameraDeviceName(String cameraDeviceName) {
        this.cameraDeviceName = cameraDeviceName;
    }

    @Override
    public void setCameraPassed(boolean cameraPassed) {
        this.cameraPassed = cameraPassed;
    }

    @Override
    public void setDatePassedTechCheck(Date datePassedTechCheck) {
        // Changes only the cached Date; datePassedTechCheckMillis, which is what serializes, is
        // left as it was.
        this.datePassedTechCheck = datePassedTechCheck;
    }

    @Override
    public void setDownloadSpeedMbps(double downloadSpeedMbps) {
        this.downloadSpeedMbps = downloadSpeedMbps;
    }

    @Override
    public void setJitter(long jitter) {
        this.jitter = jitter;
    }

    @Override
    public void setLatencyMs(long latencyMs) {
        this.latencyMs = latencyMs;
    }

    @Override
    public void setMicrophoneDeviceName(String microphoneDeviceName) {
        this.microphoneDeviceName = microphoneDeviceName;
    }

    @Override
    public void setMicrophonePassed(boolean microphonePassed) {
        this.microphonePassed = microphonePassed;
    }

    @Override
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void setSpeakerDeviceName(String speakerDeviceName) {
        this.speakerDeviceName = speakerDeviceName;
    }

    @Override
    public void setSpeakerPassed(boolean speakerPassed) {
        this.speakerPassed = speakerPassed;
    }

    @Override
    public void setTechCheckPassed(boolean techCheckPassed) {
        this.techCheckPassed = techCheckPassed;
    }

    @Override
    public void setUploadSpeedMbps(double uploadSpeedMbps) {
        this.uploadSpeedMbps = uploadSpeedMbps;
    }
}
