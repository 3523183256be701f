package com.taldavo.sdk.manager;

import android.content.Intent;

import com.taldavo.sdk.entity.SDKError;

/**
 * Callbacks for a conference
 */
public interface StartConferenceCallback extends SDKCallback<Void, SDKError> {

  /**
   * Called when there's a problem polling the server
   *
   * @param t throwable
   */
  void onPollFailure(Throwable t);

  /**
   * Sends an intent to launch the conference activity
   *
   * @param intentToStartConference The intent to launch the conference
   */
  void onConferenceStarted(Intent intentToStartConference);

  /**
   * Called when the conference is canceled
   */
  void onConferenceCanceled();

  /**
   * Called when the conference is ended
   */
  void onConferenceEnded();
}
