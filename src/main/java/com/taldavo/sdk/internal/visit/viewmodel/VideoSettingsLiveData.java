package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.device.call.CallSettings;
import com.taldavo.sdk.internal.util.AppLogger;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.RendererCommon;

/**
 * Default implementation of {@link androidx.lifecycle.LiveData}
 * that holds the call's {@link CallSettings}.
 */
public class VideoSettingsLiveData extends MutableLiveData<CallSettings> {

  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.h.g";

  /**
   * Get the current {@link CallSettings} Object
   * stored inside this {@link androidx.lifecycle.LiveData} subclass.
   *
   * @return {@link CallSettings}
   */
  private CallSettings getOrCreateState() {
    // A fresh CallSettings is returned but not stored until a setter calls setValue.
    CallSettings ss = getValue();
    return ss == null ? new CallSettings() : ss;
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void toggleAudio() {
    CallSettings settings = getOrCreateState();
    settings.setVideoEnabled(!settings.isVideoEnabled());
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void toggleCamera() {
    CallSettings settings = getOrCreateState();
    settings.setMirrored(!settings.isMirrored());
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void toggleMicrophone() {
    CallSettings settings = getOrCreateState();
    settings.setAudioEnabled(!settings.isAudioEnabled());
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void toggleVideoScalingType() {
    CallSettings settings = getOrCreateState();
    RendererCommon.ScalingType videoScalingType = settings.getVideoScalingType();
    // The cycle runs BALANCED to FILL to FIT, and FIT or any other type goes back to BALANCED.
    switch (videoScalingType) {
      default:
        videoScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
        break;
      case SCALE_ASPECT_BALANCED:
        videoScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        break;
      case SCALE_ASPECT_FILL:
        videoScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        break;
    }

    // A null scaling type would fail at the switch above before reaching this line.
    AppLogger.debug("VISIT", LOG_TAG, "toggleVideoScalingType - videoScalingType=" + videoScalingType.toString());

    settings.setVideoScalingType(videoScalingType);
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setParticipantIds(String participantIdOne, String participantIdTwo) {
    CallSettings settings = getOrCreateState();
    // A new set is built each time so the equality check compares contents, not the stored
    // instance.
    Set<String> participants = new HashSet<>();
    // Null ids are dropped, so two nulls give an empty set; two equal ids give a one-item set.
    if (participantIdOne != null) {
      participants.add(participantIdOne);
    }
    if (participantIdTwo != null) {
      participants.add(participantIdTwo);
    }
    // Observers are told only when the set really changes, so repeated calls with the same ids
    // cause no update.
    if (!participants.equals(settings.getRequiredParticipantIds())) {
      AppLogger.info("VISIT", LOG_TAG, "setting required participant ids={" + participantIdOne + "," + participantIdTwo + "}");
      settings.setRequiredParticipantIds(participants);
      setValue(settings);
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setCameraMuted(boolean mirrored) {
    CallSettings settings = getOrCreateState();
    // Skips setValue when nothing changes, so observers are not notified twice.
    if (settings.isMirrored() != mirrored) {
      settings.setMirrored(mirrored);
      setValue(settings);
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setProviderVendorId(String participantId) {
    CallSettings settings = getOrCreateState();
    Set<String> participants = new HashSet<>();
    // Unlike the two-id version, a null id is added to the set as it is.
    participants.add(participantId);
    if (!participants.equals(settings.getRequiredParticipantIds())) {
      AppLogger.info("VISIT", LOG_TAG, "setting required participant ids={" + participantId + "}");
      settings.setRequiredParticipantIds(participants);
      setValue(settings);
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setActive(boolean isActive) {
    CallSettings settings = getOrCreateState();
    if (settings.isActive() != isActive) {
      settings.setActive(isActive);
      setValue(settings);
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setCameraDeviceName(String name) {
    // No change check here: setValue fires even when the name is the same.
    CallSettings settings = getOrCreateState();
    settings.setCameraDeviceName(name);
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setVideoScalingType(RendererCommon.ScalingType newScalingType) {
    // No change check here; the value is notified on every call.
    CallSettings settings = getOrCreateState();
    settings.setVideoScalingType(newScalingType);
    setValue(settings);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setAudioMuted(boolean enabled) {
    CallSettings settings = getOrCreateState();
    if (settings.isVideoEnabled() != enabled) {
      settings.setVideoEnabled(enabled);
      setValue(settings);
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   */
  public void setMicrophoneMuted(boolean enabled) {
    CallSettings settings = getOrCreateState();
    if (settings.isAudioEnabled() != enabled) {
      settings.setAudioEnabled(enabled);
      setValue(settings);
    }
  }
}
