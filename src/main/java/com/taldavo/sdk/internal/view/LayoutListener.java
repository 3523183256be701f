package com.taldavo.sdk.internal.view;

/**
 * Callbacks for layout changes.
 */
public interface LayoutListener {

    /**
     * Called before a layout pass begins.
     */
    void onLayoutStarted();

    /**
     * Reports the current page and the total page count.
     */
    void onPageChanged(int page, int total);

    /**
     * Reports the range laid out: start position, size, item count and total items.
     */
    void onLayoutChanged(int start, int size, int count, int total);

    /**
     * Called once the layout pass has ended.
     */
    void onLayoutStopped();

}
