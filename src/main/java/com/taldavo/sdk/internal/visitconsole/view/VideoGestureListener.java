/*
 * Gesture listener for the video area that accepts every down event, so the detector goes on to
 * report later gestures, and turns each double tap into a call on the activity's view model.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taldavo.sdk.internal.util.AppLogger;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VisitConsoleActivity activity;

    VideoGestureListener(VisitConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        AppLogger.debug("VISIT", VisitConsoleActivity.LOG_TAG, "onDoubleTap");
        activity.getViewModel().onVideoDoubleTapped();
        return true;
    }
}
