package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.console.view.AbstractViewState;

/**
 * Base implementation of a custom {@link androidx.lifecycle.LiveData} class
 * that manages a {@link AbstractViewState} object
 * and provides methods to easily manipulate it.
 *
 * @param <D> the {@link AbstractViewState}
 *            object managed by this implementation of
 *            {@link androidx.lifecycle.LiveData}.
 */
public abstract class ToggleLiveData<D extends AbstractViewState<D>>
    extends MutableLiveData<D> {

  /**
   * Helper method to post state to backing LiveData object
   *
   * @param enable    if view should be enabled
   * @param activated if view should be activated
   */
  public void postEnabledState(final boolean enable, final boolean activated) {
    // postValue may be called from any thread, but several posts before the main thread runs
    // deliver only the last one.
    postValue(getState().setEnabled(enable).setActivated(activated));
  }

  /**
   * Helper method to modify state on backing LiveData object
   *
   * @param enable    if view should be enabled
   * @param activated if view should be activated
   */
  public void setEnabledState(final boolean enable, final boolean activated) {
    // setValue must run on the main thread; it notifies observers at once.
    setValue(getState().setEnabled(enable).setActivated(activated));
  }

  /**
   * Determine if the live data is enabled
   *
   * @return if the live data is enabled
   */
  public boolean isEnabled() {
    // With no stored value this reads a freshly built state, so the answer is that state's
    // default.
    return getState().isEnabled();
  }

  /**
   * Set whether view is enabled
   * @param enable if view is enabled
   */
  public void setEnabled(final boolean enable) {
    // Only the enabled flag changes; other fields keep the values of the current or new default
    // state.
    setValue(getState().setEnabled(enable));
  }

  /**
   * Set if view should be visible
   * @param visible if view should be visible
   */
  public void setVisibleState(final boolean visible) {
    setValue(getState().setVisible(visible));
  }

  /**
   * Get State for this View State
   *
   * @return state
   */
  public abstract D getState();

}
