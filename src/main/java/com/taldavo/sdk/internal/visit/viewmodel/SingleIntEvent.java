/*
 * Each method publishes one fixed integer code through SingleLiveEvent, which delivers it only
 * once, because its pending flag is cleared on the first dispatch.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

/**
 * A lifecycle-aware {@link SingleLiveEvent} subclass that deals with single
 * {@link Integer} events.
 */
public class SingleIntEvent extends SingleLiveEvent<Integer> {

  public void setStateTwo() {
    setValue(2);
  }

  public void setStateThree() {
    setValue(3);
  }

  public void setStateFour() {
    setValue(4);
  }

  public void setStateFive() {
    setValue(5);
  }

  public void setStateSix() {
    setValue(6);
  }

  public void setStateSeven() {
    setValue(7);
  }

  public void setStateNine() {
    setValue(9);
  }

  public void setStateEight() {
    setValue(8);
  }

  /**
   * Code 1 is the only one sent by a method not named setState.
   */
  public void switchCamera() {
    setValue(1);
  }
}
