/*
 * Tracks a two-way toggle stored as the ints 4 and 3, where 3 reads as activated, plus a separate
 * visibility flag.
 */
package com.taldavo.sdk.internal.console.view;

public class ToggleableState {
    int state = 4;

    boolean visible = true;

    public ToggleableState toggle() {
        // Only 4 and 3 swap with each other; any other value set through setState stays unchanged.
        if (4 == state) {
            state = 3;
        } else if (3 == state) {
            state = 4;
        }

        return this;
    }

    public boolean isActivated() {
        return state == 3;
    }

    public boolean isVisible() {
        return visible;
    }

    public ToggleableState setVisible(boolean visible) {
        this.visible = visible;

        return this;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
