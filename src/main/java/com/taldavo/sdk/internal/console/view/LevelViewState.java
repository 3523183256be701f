package com.taldavo.sdk.internal.console.view;

public class LevelViewState extends AbstractViewState<LevelViewState> {

    /**
     * Starts at 0. Any int is stored without a range check.
     */
    private int level = 0;

    /**
     * Sets the current level.
     *
     * @param level the current level
     * @return the current instance for method chaining
     */
  public LevelViewState setLevel(int level) {
    // Returns self() so the call can chain with the inherited setters.
    this.level = level;
    return self();
  }

  public int getLevel() {
    return level;
  }

  @Override protected LevelViewState self() {
    return this;
  }
}
