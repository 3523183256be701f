package com.taldavo.sdk.internal.console.view;

/**
 * The state of a simple view with a value.
 *
 */
public class ValueViewState extends AbstractViewState<ValueViewState> {

  /**
   * Defaults to 0 until setValue is called.
   */
  int value;

  /**
   * Returns this directly, which is the same object self() would give.
   */
  public ValueViewState setValue(int value) {
    this.value = value;
    return this;
  }

  public int getValue() {
    return value;
  }

  @Override
  protected ValueViewState self() {
    return this;
  }
}
