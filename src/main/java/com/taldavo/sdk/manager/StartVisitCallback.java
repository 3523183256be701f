package com.taldavo.sdk.manager;

import android.content.Intent;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.visit.ChatReport;

/**
 * Callbacks for a visit
 */
public interface StartVisitCallback extends SDKValidatedCallback<Void, SDKError> {

  /**
   * Called with a chat report during the visit
   *
   * @param chatReport the chat report
   */
  void onChat(ChatReport chatReport);

  /**
   * Called when there is a problem polling the server
   *
   * @param t throwable
   */
  void onPollFailure(Throwable t);

  /**
   * Called when the provider has entered; supplies an intent to launch
   *
   * @param intentToStartThirdPartyApp The intent to launch
   */
  void onProviderEntered(Intent intentToStartThirdPartyApp);

  /**
   * Called when the "patients ahead of you" count changes
   *
   * @param peopleAheadOfYouCount the "people ahead of you" count
   */
  void onPatientsAheadOfYouCountChanged(int peopleAheadOfYouCount);

  /**
   * May be called any time if a transfer is suggested
   */
  void onSuggestedTransfer();

  /**
   * Called when Find First Available is suggested
   */
  void onSuggestFindFirstAvailable();

  /**
   * Called when the start visit attempt has ended
   *
   * @param errorMessage the message describing why it ended
   */
  void onStartVisitEnded(String errorMessage);
}
