package com.taldavo.sdk.internal.view;

/**
 * Callbacks of the video view.
 */
public interface LayoutListener {

    /**
     * Called when the video view can be drawn into.
     */
    void onRender();

    /**
     * Reports the video view's new width and height.
     */
    void onResize(int width, int height);

    /**
     * Reports a touch on the video view: action, pointer id and position.
     */
    void onTouchEvent(int action, int pointerId, int x, int y);

    /**
     * Called when the video view stops drawing.
     */
    void onRenderRelease();

}
