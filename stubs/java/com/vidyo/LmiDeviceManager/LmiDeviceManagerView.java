/*
 * Stand-in for the Vidyo client library's video view (com.vidyo.LmiDeviceManager.LmiDeviceManagerView),
 * which no registry serves. The real view is a GL surface the native library draws into; this plain
 * View only reports its size, touches and pause/resume to the callback, and draws nothing.
 */
package com.vidyo.LmiDeviceManager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class LmiDeviceManagerView extends View {

    /** Render callbacks of the video view. */
    public interface Callback {
        void LmiDeviceManagerViewRender();

        void LmiDeviceManagerViewRenderRelease();

        void LmiDeviceManagerViewResize(int width, int height);

        void LmiDeviceManagerViewTouchEvent(int action, int pointerId, int x, int y);
    }

    private final Callback callback;

    public LmiDeviceManagerView(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void onResume() {
        callback.LmiDeviceManagerViewRender();
    }

    public void onPause() {
        callback.LmiDeviceManagerViewRenderRelease();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        callback.LmiDeviceManagerViewResize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        callback.LmiDeviceManagerViewTouchEvent(event.getActionMasked(), event.getPointerId(index),
                (int) event.getX(index), (int) event.getY(index));
        return true;
    }
}
