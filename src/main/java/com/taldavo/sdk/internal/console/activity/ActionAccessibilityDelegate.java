/*
 * Gives a console control's click action a custom label for accessibility services.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Names the click action of a console button for the screen reader.
 */
class ActionAccessibilityDelegate extends AccessibilityDelegateCompat {

    final VideoConsoleActivity<?, ?> activity;
    final String actionLabel;

    ActionAccessibilityDelegate(final VideoConsoleActivity<?, ?> activity, final String actionLabel) {
        this.activity = activity;
        this.actionLabel = actionLabel;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        // Calling super first keeps the default node info. The added action reuses the standard
        // click id, so screen readers announce actionLabel as what a click does.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel));
    }
}
