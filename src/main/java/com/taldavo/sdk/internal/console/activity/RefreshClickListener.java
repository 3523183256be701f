package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Reconnects the video at the user's request while the visit goes on.
 */
class RefreshClickListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    RefreshClickListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The literal flags must stay in refresh's parameter order. Swapping them asks the
        // presenter for a different refresh.
        activity.getPresenter().refresh(false, true);
    }
}
