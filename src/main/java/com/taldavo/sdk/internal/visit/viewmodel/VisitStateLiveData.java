package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.console.view.VisibilityState;

/**
 * Contains view state related to visit
 */
public class VisitStateLiveData extends MutableLiveData<VisibilityState> {

  /**
   * Get the current {@link VisibilityState} Object
   * stored inside this {@link androidx.lifecycle.LiveData} subclass.
   *
   * @return {@link VisibilityState}
   */
  public VisibilityState getOrCreateState() {
    VisibilityState pv = getValue();
    return pv == null ? new VisibilityState() : pv;
  }

  public void setVisibleState(boolean visible) {
    // The state is stored and observers are notified even when visibility does not change.
    setValue(getOrCreateState().setVisible(visible));
  }

}
