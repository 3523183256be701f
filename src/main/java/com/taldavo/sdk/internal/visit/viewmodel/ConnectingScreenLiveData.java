package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.view.ConnectingData;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

/**
 * Connection Screen Live Data to handle transitions
 * not done in state.
 */
public class ConnectingScreenLiveData extends MutableLiveData<ConnectingData> {

  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.h.h";
  /**
   * Holds the delayed screen steps so that a new start or hide can cancel them.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  private void showEstablishConnection() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Establish Connection.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_establish_connection)
        .withSubText(R.string.awsdk_visit_provider_may_call)
        .withIconResource(R.drawable.aw_ic_connect)
        .withColorResource(R.color.awsdk_video_visit_connecting_animation_2)
        .build());
  }

  private void showSetup() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Setup.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_setting_up_video)
        .build());
  }

  /**
   * Declared to throw so it fits the Action interface used by startConnecting.
   */
  private void retryConnection(String providerName, ObservableBoolean providerConnected, boolean consumerConnected) throws Exception {
    handleConnectionState(providerName, providerConnected, consumerConnected);
  }

  /**
   * A connected provider with a connected consumer means the consumer is still dropped; a
   * connected provider alone means this side could not connect.
   */
  private void handleConnectionState(String providerName, ObservableBoolean providerConnected, boolean consumerConnected) {
    // providerConnected is read when the step runs, thirty seconds after start, not when the steps
    // are scheduled.
    if (providerConnected.get()) {
      if (consumerConnected) {
        showConsumerStillDropped();
      } else {
        showUnableToConnect();
      }
    } else {
      showNoProvider(providerName);
    }
  }

  /**
   * Exists only to give the delayed step a method that may throw, as Action requires.
   */
  private void showProviderConnectingDelayed(String providerName) throws Exception {
    showProviderConnecting(providerName);
  }

  private void showProviderConnecting(String providerName) {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Provider Connecting.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_provider_connecting)
        .withSubText(R.string.awsdk_visit_provider_may_call)
        .withProviderName(providerName)
        .withIconResource(R.drawable.aw_ic_join)
        .withColorResource(R.color.awsdk_video_visit_connecting_animation_3)
        .build());
  }

  /**
   * Get the current {@link ConnectingData} Object
   * stored inside this {@link androidx.lifecycle.LiveData} subclass.
   *
   * @return {@link ConnectingData}
   */
  private ConnectingData getOrCreateState(boolean visible) {
    ConnectingData pv = getValue();
    // Only a new state uses the visible flag; an existing state keeps its own visibility.
    return pv == null ? (new ConnectingData.Builder(visible)).build() : pv;
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void setCancelEnabled(boolean flag) {
    // Passing false means a toggle before any screen was shown does not make the screen visible.
    ConnectingData data = getOrCreateState(false);
    data.setCancelEnabled(flag);
    setValue(data);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void setRefreshEnabled(boolean flag) {
    ConnectingData data = getOrCreateState(false);
    data.setRefreshEnabled(flag);
    setValue(data);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void hideConnecting() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Hide.");
    // Pending delayed steps are cancelled first, or a later step would show the screen again after
    // it was hidden.
    disposables.clear();
    setValue(new ConnectingData.Builder(false).build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showConsumerDropped() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Consumer Dropped.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_disconnected_member)
        .withSubText(R.string.awsdk_refresh_trying_to_reconnect)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showConsumerStillDropped() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Consumer Still Dropped.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_trouble_reconnecting)
        .withSubText(R.string.awsdk_visit_can_end_visit)
        .withRefreshVisible(true)
        .withRefreshEnabled(true)
        .withCancelText(R.string.awsdk_video_error_end_visit)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showConsumerStillDroppedIvr() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Consumer Still Dropped with IVR.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_trouble_reconnecting)
        .withSubText(R.string.awsdk_visit_can_end_visit)
        .withRefreshVisible(true)
        .withRefreshEnabled(true)
        .withCallMeVisible(true)
        .withCallMeEnabled(true)
        .withCancelText(R.string.awsdk_video_error_end_visit)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showUnableToConnect() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Unable To Connect.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_loading_member)
        .withSubText(R.string.awsdk_video_reconnecting_cancel)
        .withRefreshVisible(true)
        .withRefreshEnabled(true)
        .withCancelText(R.string.awsdk_video_error_cancel_visit)
        .withNoChargeVisible(true)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showEnding() {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Ending.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_visit_connecting)
        .withSubText(R.string.awsdk_visit_wrapping_up)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void startConnecting(String providerName, ObservableBoolean providerConnected, boolean consumerConnected) {
    // Cancels steps from an earlier start so two timelines never interleave.
    disposables.clear();
    // Steps run at 0, 10, 20 and 30 seconds: setup, establish connection, provider connecting,
    // then the failure screen.
    final Action[] actions = new Action[4];
    int delay = 0;
    actions[0] = () -> showSetup();
    actions[1] = () -> showEstablishConnection();
    actions[2] = () -> showProviderConnectingDelayed(providerName);
    actions[3] = () -> retryConnection(providerName, providerConnected, consumerConnected);

    for (Action action : actions) {
      // Each delay runs on a background scheduler, so observeOn moves the step back to the main
      // thread before setValue is called.
      disposables.add(Completable.complete().delay(delay, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(action));
      // Every step is scheduled from the start time, so the steps are 10 seconds apart and none
      // waits for another.
      delay += 10;
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showNoProvider(String providerName) {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show No Provider.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_video_provider_connect_failed_info)
        .withProviderName(providerName)
        .withSubText(R.string.awsdk_video_error_wait_or_cancel)
        .withCancelText(R.string.awsdk_video_error_cancel_visit)
        .withNoChargeVisible(true)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showProviderDropped(String providerName) {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Provider Dropped.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_video_provider_reconnect_failed_info)
        .withProviderName(providerName)
        .withSubText(R.string.awsdk_video_error_wait_or_end)
        .withCancelText(R.string.awsdk_video_error_end_visit)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void showReconnecting(String providerName) {
    AppLogger.debug(LOG_TAG, "Connecting Screen - Show Reconnecting.");
    setValue(new ConnectingData.Builder(true)
        .withPrimaryText(R.string.awsdk_video_provider_reconnect_short)
        .withProviderName(providerName)
        .withSubText(R.string.awsdk_video_provider_reconnect_subtext)
        .build());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ConnectingData}
   */
  public void setCallMeEnabled(boolean flag) {
    ConnectingData data = getOrCreateState(false);
    data.setCallMeEnabled(flag);
    setValue(data);
  }
}
