package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Handles the end button. It only asks for confirmation.
 */
class EndClickListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    EndClickListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // This click only opens the confirmation. Ending is left to that dialog's positive action.
        activity.confirmEnd();
    }
}
