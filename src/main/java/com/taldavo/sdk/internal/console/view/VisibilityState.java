/*
 * Holds a single visibility flag, visible by default, with a chainable setter.
 */
package com.taldavo.sdk.internal.console.view;

public class VisibilityState {

  boolean visible = true;

  public boolean isVisible() {
    return visible;
  }

  public VisibilityState setVisible(boolean visible) {
    this.visible = visible;

    return this;
  }
}
