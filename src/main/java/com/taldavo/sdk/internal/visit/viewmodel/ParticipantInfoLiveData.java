package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.device.call.ConferenceStatus;

/**
 * Default implementation of {@link androidx.lifecycle.LiveData}
 * that tuples two different {@link String} values.
 */
public class ParticipantInfoLiveData extends MutableLiveData<ConferenceStatus> {

  /**
   * Get the current {@link ConferenceStatus} Object
   * stored inside this {@link androidx.lifecycle.LiveData} subclass.
   *
   * @return {@link ConferenceStatus}
   */
  private ConferenceStatus getOrCreateState() {
    // The new status is not stored here; setParticipant stores it through setValue.
    final ConferenceStatus status = getValue();
    return status == null ? new ConferenceStatus() : status;
  }

  /**
   * Set will be called by MainThread. To update the currently stored
   * {@link ConferenceStatus}
   *
   */
  public void updateSpeaker(String name, String specialty) {
    final ConferenceStatus status = getOrCreateState();
    // Setting a speaker always makes the info visible, even when name or specialty is null.
    status.setVisible(true);
    status.setName(name);
    status.setSpecialty(specialty);
    setValue(status);
  }
}
