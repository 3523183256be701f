package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.state.CallTimer;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel2;

/**
 * Custom LiveData implementation to hold the CallTimer object.
 */
public class TimerLiveData extends MutableLiveData<CallTimer> {

  private static final String LOG_TAG = VisitViewModel2.class.getName();

  /**
   * Set the time on the Call Timer.
   *
   * @param time The current call time
   */
  public void setTime(long time) {
    // Nothing is created here: with no stored timer the call does nothing.
    CallTimer timer = getValue();
    if (timer != null) {
      timer.updateTime(time);
      AppLogger.verbose("VISIT", LOG_TAG, "Timer time updated: " + timer.toString());
      this.setValue(timer);
    }
  }

  /**
   * Set the visibility of the timer.
   *
   * @param visible Timer visibility.
   */
  public void setVisible(boolean visible) {
    // With no stored timer the visibility change is dropped.
    CallTimer timer = getValue();
    if (timer != null) {
      timer.setVisible(visible);
      AppLogger.debug("VISIT", LOG_TAG, "Timer visibility updated: " + timer.toString());
      this.setValue(timer);
    }
  }

}
