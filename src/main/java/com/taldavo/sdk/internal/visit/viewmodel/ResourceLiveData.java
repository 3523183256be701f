package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.view.ValueViewState;

/**
 * a live data object that stores a value
 */
public class ResourceLiveData extends ToggleLiveData<ValueViewState> {

  /**
   * set the resource value
   *
   */
  public void setResource(int value) {
    // The value is stored and observers are notified on every call, even when the value does not
    // change.
    setValue(getState().setValue(value));
  }

  /**
   * Get State for this View State
   *
   * @return state
   */
  @Override
  public ValueViewState getState() {
    // With no stored value a fresh state is returned, so callers never get null.
    final ValueViewState state = getValue();
    return state == null ? new ValueViewState() : state;
  }

}
