/*
 * Bottom sheet callback that passes each new sheet state, one of BottomSheetBehavior's state
 * constants, to the activity's view model; slide offsets are ignored.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class VisitSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final VisitConsoleActivity activity;

    VisitSheetCallback(final VisitConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        activity.getViewModel().setBottomSheetState(newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // not used
    }
}
