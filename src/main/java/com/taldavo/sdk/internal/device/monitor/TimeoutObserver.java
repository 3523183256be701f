/*
 * Connects one ObservableBoolean to one timeout type: a change to true starts that timeout on the
 * TimeoutManager, and a change to false cancels it.
 */
package com.taldavo.sdk.internal.device.monitor;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

class TimeoutObserver extends Observable.OnPropertyChangedCallback {
  final int type;
  final TimeoutManager timeoutManager;

  TimeoutObserver(TimeoutManager timeoutManager, int type) {
    this.timeoutManager = timeoutManager;
    this.type = type;
  }

  @Override
  public void onPropertyChanged(Observable sender, int propertyId) {
    // The sender is cast to ObservableBoolean, matching the flags TimeoutManager observes, and
    // propertyId is not used.
    boolean enabled = ((ObservableBoolean) sender).get();
    if (enabled) {
      timeoutManager.startTimeout(type);
    } else {
      timeoutManager.cancelTimeout(type);
    }
  }
}
