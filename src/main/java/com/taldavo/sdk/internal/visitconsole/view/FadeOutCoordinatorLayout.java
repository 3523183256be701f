package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Coordinator layout with a fade behavior to go to invisible after a specific time of inactivity. To use, simply include the view with
 * the following xml, e.g.:
 * <pre>{@code
 *     <com.taldavo.sdk.internal.visitconsole.view.FadeOutCoordinatorLayout
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent"
 *         android:theme="@style/Theme.AppCompat"
 *         android:layout_marginTop="?attr/actionBarSize">
 * }</pre>
 */
public class FadeOutCoordinatorLayout extends CoordinatorLayout {

    private static final String LOG_TAG = FadeOutCoordinatorLayout.class.getName();

    private int animationDuration;
    private int fadeDelaySeconds;
    private Disposable timer;
    /**
     * This is a nullable Boolean, so null means no down event has been tracked yet.
     */
    private Boolean wasFadedOut;

    public FadeOutCoordinatorLayout(final Context context) {
        super(context);
        init(null);
    }

    public FadeOutCoordinatorLayout(final Context context, final AttributeSet attr) {
        super(context, attr);
        init(attr);
    }

    public FadeOutCoordinatorLayout(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
        init(attr);
    }

    private void restartFadeTimer() {
        // The old timer is disposed first so that only one fade is ever pending.
        if (timer != null) {
            timer.dispose();
        }
        // Fires on the main thread because it changes view alpha.
        timer = Completable.timer(fadeDelaySeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onFadeTimerElapsed);
    }

    private void onFadeTimerElapsed() throws Exception {
        setChildrenFaded(true);
    }

    /**
     * A tagged visible view fades as a whole. An untagged visible group is searched further, and
     * invisible branches are skipped.
     */
    private void fadeChildren(ViewGroup g, boolean fadeOut) {
        for (int i = 0; i < g.getChildCount(); i++) {
            final View v = g.getChildAt(i);
            if (v != null && v.getTag(R.id.awsdk_fadeOut) != null && v.getVisibility() == VISIBLE) {
                fadeView(v, fadeOut);
            } else if (v instanceof ViewGroup && v.getVisibility() == VISIBLE) {
                fadeChildren((ViewGroup) v, fadeOut);
            }
        }
    }

    private void init(AttributeSet attributeSet) {
        // The fade lasts as long as the platform's long animation time.
        animationDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        final TypedArray t = getContext().obtainStyledAttributes(attributeSet, R.styleable.AwsdkFadeOutCoordinatorLayout);
        // If the attribute is missing, fading waits 5 seconds.
        fadeDelaySeconds = t.getInteger(R.styleable.AwsdkFadeOutCoordinatorLayout_awsdkDelayBeforeFade, 5);
        t.recycle();
    }

    private void setChildrenFaded(boolean fadeOut) {
        AppLogger.debug(LOG_TAG, "apply fade to children fadeout=" + fadeOut);
        // The fade state is stored on this layout's own tag, and onInterceptTouchEvent reads it
        // back.
        setTag(R.id.awsdk_fadeOut, fadeOut);
        fadeChildren(this, fadeOut);
    }

    // returns false unless the control is interested in a sequence of events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The super call always runs, even when the event ends up consumed below.
        final boolean result = super.onInterceptTouchEvent(motionEvent);
        // we track faded out state on the down action
        final float yRelativeToChildView = motionEvent.getY();
        // if we're tapping the control bar or keyboard, don't do anything
        final float minHeightForTap = getResources().getDimension(R.dimen.awsdk_video_control_bar_height);
        // Touches in the top control-bar height band are ignored, both for waking the view and for
        // toggling the fade.
        if (yRelativeToChildView > minHeightForTap) {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The tag is null until the first fade, so a null is treated as not faded.
                wasFadedOut = (Boolean) getTag(R.id.awsdk_fadeOut);
                AppLogger.debug(LOG_TAG, "onInterceptTouchEvent wasFadedOut=" + wasFadedOut);
                // if child views are faded, restore to full brightness and consume event
                if (wasFadedOut != null && wasFadedOut) {
                    setChildrenFaded(false);
                    restartFadeTimer();
                    // Returning true intercepts the gesture, so the tap that brings the children
                    // back never reaches them.
                    return true;
                }
            }
        }
        // either 1) the action wasn't DOWN, 2) position on screen is over control bar, or 3) children aren't faded
        wasFadedOut = false;
        // reset timer to fade the children
        restartFadeTimer();
        return result;
    }

    // returns false unless the control is interested in a sequence of events
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final boolean result = super.onTouchEvent(motionEvent);
        // if super didn't like it, apply our logic
        if (!result) {
            AppLogger.debug(LOG_TAG, "onTouchEvent not handled");
            // if we're tapping the control bar or keyboard, don't do anything
            final float minHeightForTap = getResources().getDimension(R.dimen.awsdk_video_control_bar_height);
            final float deltaY = motionEvent.getY();
            if (deltaY > minHeightForTap) {
                // The down event is claimed so that the matching up event arrives here.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && wasFadedOut != null && !wasFadedOut) {
                    AppLogger.debug(LOG_TAG, "onTouchEvent action_down - fadeOut on up");
                    return true;
                }
                if (MotionEvent.ACTION_UP == motionEvent.getActionMasked() && wasFadedOut != null && !wasFadedOut) {
                    // fadeout children on touch up. they will be restored when user touches view again
                    setChildrenFaded(true);
                    return true;
                }
            }
        }
        return result;
    }

    public void setConnectionViewVisibility(int newState) {
        // Any state other than VISIBLE brings the children back and restarts the timer.
        if (newState != VISIBLE) {
            setChildrenFaded(false);
            restartFadeTimer();
        }
    }

    private void fadeView(View v, boolean fadeOut) {
        AppLogger.debug(LOG_TAG, "fadeView id=" + v.getId() + " fadeOut=" + fadeOut);
        final float fadedVal = fadeOut ? 0.0f : 1.0f;
        // The animation only changes alpha, so faded views keep their visibility and layout.
        v.animate()
                .alpha(fadedVal)
                .setDuration(animationDuration);
    }
}
