package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.state.VisitSummary2;

/**
 * Default implementation of {@link androidx.lifecycle.LiveData}
 * that holds a {@link VisitSummary2}.
 */
public class ExtensionLiveData extends MutableLiveData<VisitSummary2> {

  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.h.i";

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link VisitSummary2}
   *
   */
  public void setExtensionVisible(boolean isCancelled) {
    // A change is made only to an existing summary; with no stored value the call is only logged.
    if (getValue() != null) {
      // The summary is changed in place without setValue, so observers are not notified.
      getValue().setFinished(isCancelled);
    } else {
      AppLogger.warn("VISIT", LOG_TAG,
          "null data: can not set extension visible");
    }
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link VisitSummary2}
   *
   */
  public void confirmExtension() {
    // As above, the change is made in place and observers are not notified.
    if (getValue() != null) {
      getValue().cancel();
    } else {
      AppLogger.warn("VISIT", LOG_TAG,
          "null date: can not confirm extension");
    }
  }

  /**
   * Determine if the extension is visible
   *
   * @return false when no value is stored
   */
  public boolean isExtensionVisible() {
    // Visibility is read from the summary's finished flag, the one that setExtensionVisible sets.
    return getValue() == null ? false : getValue().isFinished();
  }

  /**
   * Determine if the extension is confirmed
   *
   * @return false when no value is stored
   */
  public boolean isExtensionConfirmed() {
    // Confirmation is read from the cancelled flag, the one that confirmExtension sets.
    return getValue() == null ? false : getValue().isCancelled();
  }
}
