package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

/**
 * Confirms the permission-denied message: the presenter ends the visit without the media.
 */
class ConfirmPresenterListener implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    ConfirmPresenterListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The pressed button is not checked. Any button wired to this listener ends the visit
        // without the media.
        activity.getPresenter().onPermissionDeniedCleanup();
    }
}
