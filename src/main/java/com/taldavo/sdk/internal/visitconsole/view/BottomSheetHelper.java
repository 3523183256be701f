package com.taldavo.sdk.internal.visitconsole.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Moves the console's drawer, a bottom sheet, to the state the view model holds
 * (a BottomSheetBehavior state such as STATE_EXPANDED or STATE_COLLAPSED).
 */
public final class BottomSheetHelper {

    private BottomSheetHelper() {
    }

    public static void setBottomSheetState(final View bottomSheet, final int state) {
        // BottomSheetBehavior.from throws when the view's layout params carry no
        // BottomSheetBehavior.
        BottomSheetBehavior.from(bottomSheet).setState(state);
    }
}
