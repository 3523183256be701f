package com.taldavo.sdk.internal.console.view;

/**
 * The state of an abstract view.
 */
public abstract class AbstractViewState<T extends AbstractViewState> {
  /**
   * A new state is visible, not activated and enabled.
   */
  boolean visible = true;
  boolean activated = false;
  boolean enabled = true;

  /**
   * Returns true if the associated view should be in the activated position.
   */
  public boolean isActivated() {
    return activated;
  }

  /**
   * Returns true if the associated view should be enabled.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns true if the associated view should be visible.
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Sets whether the associated view should be drawn using the activated drawable state.
   *
   * @param activated activated or not
   * @return the current instance for method chaining
   */
  public T setActivated(boolean activated) {
    this.activated = activated;
    // Returning self() keeps the concrete subclass type, so chained calls such as
    // setVisible(..).setEnabled(..) need no cast.
    return self();
  }

  /**
   * Sets whether the associated view is enabled.
   *
   * @param enabled enabled or not
   * @return the current instance for method chaining
   */
  public T setEnabled(boolean enabled) {
    this.enabled = enabled;
    return self();
  }

  /**
   * Sets the visibility of the associated view.
   *
   * @param visible visible or not
   * @return the current instance for method chaining
   */
  public T setVisible(boolean visible) {
    this.visible = visible;
    return self();
  }

  /**
   * Subclasses return this, typed as themselves, so the setters can chain.
   */
  protected abstract T self();
}
