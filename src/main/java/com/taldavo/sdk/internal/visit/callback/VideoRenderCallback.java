package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.internal.view.LayoutListener;
import com.taldavo.sdk.internal.view.ScreenView;
import com.vidyo.LmiDeviceManager.LmiDeviceManagerView;

/**
 * Adapts the video view's render events to the layout listener and resizes the video on release.
 */
public class VideoRenderCallback implements LmiDeviceManagerView.Callback {
    private LayoutListener renderHandler;
    private ScreenView releaseHandler;

    public VideoRenderCallback(LayoutListener renderHandler, ScreenView releaseHandler) {
        this.renderHandler = renderHandler;
        this.releaseHandler = releaseHandler;
    }

    @Override
    public void LmiDeviceManagerViewRender() {
        renderHandler.onRender();
    }

    @Override
    public void LmiDeviceManagerViewRenderRelease() {
        renderHandler.onRenderRelease();
        // The video is resized after the render release.
        releaseHandler.resizeVideo();
    }

    @Override
    public void LmiDeviceManagerViewResize(int width, int height) {
        // Both sizes are passed on unchanged as onResize arguments.
        renderHandler.onResize(width, height);
    }

    @Override
    public void LmiDeviceManagerViewTouchEvent(int action, int pointerId, int x, int y) {
        // Action, pointer id and position are passed on in the same order as received.
        renderHandler.onTouchEvent(action, pointerId, x, y);
    }
}
