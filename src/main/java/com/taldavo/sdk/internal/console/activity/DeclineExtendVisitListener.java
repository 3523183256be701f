/*
 * Negative counterpart of the extension prompt: it passes false to the presenter's
 * confirmExtension, declining the extension, without logging or dismissing the dialog itself.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class DeclineExtendVisitListener implements DialogInterface.OnClickListener {

    final ConsumerConsoleActivity activity;

    DeclineExtendVisitListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.getPresenter().confirmExtension(false);
    }
}
