package com.taldavo.sdk.internal.console.view;

/**
 * The state of a simple view.
 *
 */
public class SimpleViewState extends AbstractViewState<SimpleViewState> {
  /**
   * Supplies the concrete type used for setter chaining.
   */
  @Override protected SimpleViewState self() {
    return this;
  }
}
