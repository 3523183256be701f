package com.taldavo.sdk.internal.visitconsole.view;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility for the console's toggle buttons: the activated state and the spoken name of the
 * click action.
 */
public final class ViewAccessibilityHelper {

    private ViewAccessibilityHelper() {
    }

    /**
     * @param view              the button
     * @param actionDescription what a click does, read out by the screen reader
     * @param activated         the toggle state, or null to leave it as it is
     */
    public static void applyActivationAndDescription(final View view, final String actionDescription,
                                                     final Boolean activated) {
        // A null value leaves the current toggle state untouched, for buttons that only need the
        // description.
        if (activated != null) {
            view.setActivated(activated);
        }
        // Replaces any delegate set earlier on this view, so the last call's description wins.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
                // super runs first to keep the default node info. The click action added after it
                // relabels what the screen reader announces for a click.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, actionDescription));
            }
        });
    }
}
