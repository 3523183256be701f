/*
 * Holds the settings for one call: whether it is active, whether audio and video are enabled, the
 * camera device name, mirroring, the required participant ids and the renderer scaling type. Each
 * setter replaces its field with no checks, and each getter returns the stored value.
 */
package com.taldavo.sdk.internal.device.call;

import java.util.Set;

import org.webrtc.RendererCommon;

public class CallSettings {
  private boolean active = false;
  private boolean audioEnabled = false;
  /**
   * Stays null until setCameraDeviceName is called.
   */
  private String cameraDeviceName;
  private boolean mirrored = false;
  /**
   * Null until set, and the setter keeps the caller's Set reference rather than a copy, so later
   * changes to that Set show up here.
   */
  private Set<String> requiredParticipantIds;
  private boolean videoEnabled = false;
  /**
   * The scaling type is SCALE_ASPECT_BALANCED unless setVideoScalingType replaces it, and the
   * setter accepts null.
   */
  private RendererCommon.ScalingType videoScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

  public void setMirrored(boolean mirrored) {
    this.mirrored = mirrored;
  }

  public Set<String> getRequiredParticipantIds() {
    return requiredParticipantIds;
  }

  public String getCameraDeviceName() {
    return cameraDeviceName;
  }

  public RendererCommon.ScalingType getVideoScalingType() {
    return videoScalingType;
  }

  public boolean isVideoEnabled() {
    return videoEnabled;
  }

  public boolean isAudioEnabled() {
    return audioEnabled;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isMirrored() {
    return mirrored;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public void setCameraDeviceName(String cameraDeviceName) {
    this.cameraDeviceName = cameraDeviceName;
  }

  public void setRequiredParticipantIds(Set<String> requiredParticipantIds) {
    this.requiredParticipantIds = requiredParticipantIds;
  }

  public void setVideoScalingType(RendererCommon.ScalingType videoScalingType) {
    this.videoScalingType = videoScalingType;
  }

  public void setVideoEnabled(boolean videoEnabled) {
    this.videoEnabled = videoEnabled;
  }

  public void setAudioEnabled(boolean audioEnabled) {
    this.audioEnabled = audioEnabled;
  }
}
