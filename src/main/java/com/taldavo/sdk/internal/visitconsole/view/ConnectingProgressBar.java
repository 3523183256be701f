/*
 * A progress bar whose indeterminate drawable is fixed to the SDK's connecting animation. Each
 * constructor installs that drawable through a private overload that calls the superclass
 * directly, while the public setter is overridden to log a warning and ignore its argument. A
 * static helper recolours one layer of the animation.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;

public class ConnectingProgressBar extends ProgressBar {

    private static final String LOG_TAG = ConnectingProgressBar.class.getName();

    public ConnectingProgressBar(final Context context) {
        super(context);
        setIndeterminateDrawable(context);
    }

    public ConnectingProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(context);
    }

    public ConnectingProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminateDrawable(context);
    }

    public ConnectingProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setIndeterminateDrawable(context);
    }

    /**
     * The override ignores its argument and only logs a warning, so the animation set by the
     * constructors stays in place.
     */
    @Override
    public void setIndeterminateDrawable(final Drawable ignored) {
        AppLogger.w(LOG_TAG, "setIndeterminateDrawable() can not be called - no update");
    }

    private void setIndeterminateDrawable(final Context context) {
        super.setIndeterminateDrawable(context.getDrawable(R.drawable.awsdk_connecting_animation));
    }

    /**
     * Expects the drawable to be nested this way: a RotateDrawable wrapping a LayerDrawable, whose
     * first layer is a RotateDrawable around a GradientDrawable; any other structure throws
     * ClassCastException. A null drawable or a colorRes of 0 leaves the spinner unchanged.
     * colorRes is a colour resource id resolved against the spinner's context.
     */
    public static void setSpinnerColor(final ConnectingProgressBar spinner, final int colorRes) {
        final Drawable drawable = spinner.getIndeterminateDrawable();
        if (drawable != null && colorRes != 0) {
            GradientDrawable transparentLayer = (GradientDrawable) ((RotateDrawable) ((LayerDrawable) ((RotateDrawable) drawable).getDrawable()).getDrawable(0)).getDrawable();
            transparentLayer.setColor(ContextCompat.getColor(spinner.getContext(), colorRes));
        }
    }
}
