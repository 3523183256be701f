/*
 * Forwards a dialog button press to the fragment's activity, cast to VisitConsoleActivity, as
 * onDialogResult with the stored result code and the pressed button.
 */
package com.taldavo.sdk.internal.device.dialog;

import android.content.DialogInterface;

import com.taldavo.sdk.internal.visitconsole.view.VisitConsoleActivity;

class ResultClickListener implements DialogInterface.OnClickListener {

    final ResultDialogFragment dialog;
    final int resultCode;

    ResultClickListener(ResultDialogFragment dialog, int resultCode) {
        this.dialog = dialog;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((VisitConsoleActivity) this.dialog.getActivity()).onDialogResult(resultCode, which);
    }

}
