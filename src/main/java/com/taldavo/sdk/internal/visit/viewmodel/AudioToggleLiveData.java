package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.view.SimpleViewState;

/**
 * Base implementation of a custom {@link androidx.lifecycle.LiveData} class
 * that manages a {@link SimpleViewState} object
 * and provides methods to easily manipulate it.
 */
public class AudioToggleLiveData extends ToggleLiveData<SimpleViewState> {

  @Override
  public SimpleViewState getState() {
    // With no stored value a fresh default state is returned, which keeps getState from ever
    // returning null.
    final SimpleViewState state = getValue();
    return state == null ? new SimpleViewState() : state;
  }

}
