/*
 * Result of a device tech check for an appointment: camera, microphone and speaker names with a
 * pass flag for each, network speeds in Mbps, latency in ms, jitter, and the date of the passing
 * check. Device names, pass flags, speeds, latency, jitter and the check date each have a setter.
 * Platform type and version, and the previous-check, enrollment, readiness and tech-check-enabled
 * flags, are read-only.
 */
package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.visit.Appointment;
import java.util.Date;

/**
 * Public view of an appointment readiness.
 */
public interface AppointmentReadiness extends SDKEntity {
    String getCameraDeviceName();
    Date getDatePassedTechCheck();
    double getDownloadSpeedMbps();
    long getJitter();
    long getLatencyMs();
    String getMicrophoneDeviceName();
    PlatformType getPlatformType();
    String getPlatformVersion();
    String getSourceId();
    String getSpeakerDeviceName();
    /**
     * The overall pass flag uses a get prefix, unlike the is-prefixed per-device flags.
     */
    boolean getTechCheckPassed();
    double getUploadSpeedMbps();
    boolean hasPreviousTechCheck();
    boolean isCameraPassed();
    boolean isEnrolled();
    boolean isMicrophonePassed();
    boolean isReadyForAppointment();
    boolean isSpeakerPassed();
    boolean isTechCheckEnabled();
    /**
     * The appointment can only be set; this interface has no getter for it.
     */
    void setAppointment(Appointment appointment);
    void setCameraDeviceName(String cameraDeviceName);
    void setCameraPassed(boolean cameraPassed);
    void setDatePassedTechCheck(Date datePassedTechCheck);
    void setDownloadSpeedMbps(double downloadSpeedMbps);
    void setJitter(long jitter);
    void setLatencyMs(long latencyMs);
    void setMicrophoneDeviceName(String microphoneDeviceName);
    void setMicrophonePassed(boolean microphonePassed);
    void setSourceId(String sourceId);
    void setSpeakerDeviceName(String speakerDeviceName);
    void setSpeakerPassed(boolean speakerPassed);
    void setTechCheckPassed(boolean techCheckPassed);
    void setUploadSpeedMbps(double uploadSpeedMbps);
}
