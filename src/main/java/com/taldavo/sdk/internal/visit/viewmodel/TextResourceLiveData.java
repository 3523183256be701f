package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.view.LevelViewState;

/**
 * a live data object that stores a level
 */
public class TextResourceLiveData extends ToggleLiveData<LevelViewState> {

  /**
   * set the resource level
   *
   */
  public void setTextResource(int level) {
    // The level is stored and observers are notified on every call, even when the level does not
    // change.
    setValue(getState().setLevel(level));
  }

  /**
   * Get State for this View State
   *
   * @return state
   */
  @Override
  public LevelViewState getState() {
    // With no stored value a fresh state is returned, so callers never get null.
    LevelViewState state = getValue();
    return state == null ? new LevelViewState() : state;
  }
}
