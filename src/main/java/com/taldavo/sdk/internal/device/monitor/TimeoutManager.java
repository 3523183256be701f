/*
 * Runs four one-shot timeouts on a Handler: application backgrounding, user conference, provider
 * conference and network connection. Their durations come from integer resources. bind attaches a
 * TimeoutObserver to four ObservableBooleans on the view model, so that a flag turning true starts
 * the matching timeout and a flag turning false cancels it. A timeout that fires calls the
 * matching method on the bound view model. The index i means the same timeout in timeoutTypes,
 * timeoutNames, timeoutsMs, timeoutTasks and the observable array, so all of them must stay in the
 * same order.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;

public class TimeoutManager {
  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.f.i";

  /**
   * A Handler built with no Looper uses the constructing thread's Looper, so timeouts run on that
   * thread.
   */
  private Handler handler = new Handler();

  private long[] timeoutsMs;
  /**
   * A non-null slot means a timeout of that type is pending or has already fired without being
   * cancelled.
   */
  private TimeoutTask[] timeoutTasks;
  private static final int[] timeoutTypes = {0, 1, 2, 3};
  private static final String[] timeoutNames =
      {"application backgrounding", "user conference", "provider conference", "network connection"};
  private TimeoutListener mCallback;

  public TimeoutManager(Context ctx, boolean isConsumer) {
    Resources resources = ctx.getResources();
    long consoleTimeoutMs;
    if (isConsumer) {
      // Only the application backgrounding duration depends on whether the user is a consumer or a
      // guest.
      consoleTimeoutMs = resources.getInteger(R.integer.awsdk_consumer_video_console_timeout_ms);
    } else {
      consoleTimeoutMs = resources.getInteger(R.integer.awsdk_guest_video_console_timeout_ms);
    }
    long guestConnectTimeoutMs = resources.getInteger(R.integer.awsdk_visitor_connect_timeout_ms);
    long providerConnectTimeoutMs = resources.getInteger(R.integer.awsdk_provider_connect_timeout_ms);
    long networkTimeoutMs = resources.getInteger(R.integer.awsdk_video_console_network_connection_timeout_ms);

    timeoutsMs =
        new long[] {consoleTimeoutMs, guestConnectTimeoutMs, providerConnectTimeoutMs, networkTimeoutMs};

    timeoutTasks = new TimeoutTask[timeoutsMs.length];
  }

  final void cancelTimeout(final int timeoutType) {
    AppLogger.d("VISIT", LOG_TAG, "cancel timeout for " + timeoutNames[timeoutType]);
    handler.removeCallbacks(timeoutTasks[timeoutType]);
    // Clearing the slot is what lets a later startTimeout schedule that type again.
    timeoutTasks[timeoutType] = null;
  }

  final void startTimeout(final int timeoutType) {
    AppLogger.d("VISIT", LOG_TAG, "start timeout for " + timeoutNames[timeoutType]);
    // A start while the slot is set does nothing, so the clock keeps running from the first start
    // and is not reset.
    if (timeoutTasks[timeoutType] == null) {
      timeoutTasks[timeoutType] = new TimeoutTask(timeoutType);
      handler.postDelayed(timeoutTasks[timeoutType], timeoutsMs[timeoutType]);
    }
  }

  public void bind(VisitViewModel visitViewModel) {
    mCallback = visitViewModel;

    // By index, controls visible drives backgrounding, conference lost drives user conference,
    // reconnect requested drives provider, and network disconnected drives network.
    ObservableBoolean[] observableBooleans =
        {visitViewModel.getControlsVisible(), visitViewModel.getConferenceLost(), visitViewModel.getReconnectRequested(),
            visitViewModel.getNetworkDisconnected()};
    observeEnablement(observableBooleans);
  }

  public void cancel() {
    // Cancelling every type removes all pending tasks and clears every slot.
    for (int i = 0; i < timeoutTypes.length; i++) {
      cancelTimeout(i);
    }
  }

  private void observeEnablement(ObservableBoolean[] enablement) {
    for (int i = 0; i < enablement.length; i++) {
      final int type = timeoutTypes[i];
      final long value = timeoutsMs[i];
      // A duration of zero or less leaves that flag unobserved, so that timeout never starts.
      if (value > 0) {
        enablement[i].addOnPropertyChangedCallback(new TimeoutObserver(this, type));
      } else {
        AppLogger.w("VISIT", LOG_TAG,
            "\"" + timeoutNames[i] + "\" timeout type will not be handled");
      }
    }
  }

  private final class TimeoutTask implements Runnable {
    int mType;

    private TimeoutTask(int mType) {
      this.mType = mType;
    }

    @Override
    public void run() {
      // The slot is not cleared after firing, so later starts of this type do nothing until
      // cancelTimeout runs.
      dispatchTimeout(mType);
    }

    private void dispatchTimeout(int type) {
      switch (type) {
        case 0:
          mCallback.onBackgroundTimeout();
          break;
        case 1:
          mCallback.onUserConferenceTimeout();
          break;
        case 2:
          mCallback.onProviderTimeout();
          break;
        case 3:
          mCallback.onNetworkTimeout();
          break;
        default:
          AppLogger.w("VISIT", LOG_TAG, "unknown timeout type - " + type);
      }
    }
  }

  public interface TimeoutListener {
    void onUserConferenceTimeout();

    void onBackgroundTimeout();

    void onNetworkTimeout();

    void onProviderTimeout();
  }
}
