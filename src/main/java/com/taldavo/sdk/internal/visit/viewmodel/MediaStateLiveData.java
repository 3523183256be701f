package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.console.view.ToggleableState;

/**
 * Default implementation of {@link androidx.lifecycle.LiveData}
 * that holds a {@link ToggleableState}.
 */
public class MediaStateLiveData extends MutableLiveData<ToggleableState> {

  /**
   * Get the current {@link ToggleableState} Object
   * stored inside this {@link androidx.lifecycle.LiveData} subclass.
   *
   * @return {@link ToggleableState}
   */
  public ToggleableState getState() {
    // A missing value yields a new state that is not stored until a setter calls setValue.
    ToggleableState state = getValue();
    return state == null ? new ToggleableState() : state;
  }

  /**
   * Set will be called by MainThread. To toggle the currently stored
   * {@link ToggleableState}
   *
   */
  public void toggleFlag() {
    // setValue is called even when toggle returns the same object, so observers still hear about
    // the change.
    setValue(getState().toggle());
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ToggleableState}
   *
   */
  public void setLevel(int level) {
    // The state is changed in place, so observers holding the earlier reference see the new level
    // before the notification.
    final ToggleableState state = getState();
    state.setState(level);
    setValue(state);
  }

  /**
   * Set will be called by MainThread. To set the currently stored
   * {@link ToggleableState}
   *
   */
  public void setVisibleState(boolean visible) {
    setValue(getState().setVisible(visible));
  }
}
