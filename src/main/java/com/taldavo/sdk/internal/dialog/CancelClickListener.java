/*
 * Closes the invite dialog when its negative button is clicked, reaching the dialog through the
 * show listener that attached this listener.
 */
package com.taldavo.sdk.internal.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DialogShowListener showListener;

    CancelClickListener(DialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        showListener.dialog.dismiss();
    }
}
