package com.taldavo.sdk.internal.dialog;

import android.view.View;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.Validator;

/**
 * Validates the entered e-mail address and passes it on, or shows a validation error.
 */
class SendInviteClickListener implements View.OnClickListener {

    final DialogShowListener showListener;

    SendInviteClickListener(DialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        // Surrounding whitespace is trimmed before validation, so a pasted address with spaces
        // still passes.
        final String email = showListener.guestDialog.emailInput.getText().toString().trim();
        if (Validator.isEmail(email)) {
            // The valid address is passed on through the host's guest invite handler.
            showListener.guestDialog.inviteListener.inviteGuest(email);
            // The dialog closes only on success, so the user can correct an invalid address.
            showListener.dialog.dismiss();
        } else {
            // On failure the dialog stays open and the error is shown on the input field.
            showListener.guestDialog.emailInput
                    .setError(showListener.guestDialog.getString(R.string.awsdk_validation_email_invalid));
        }
    }
}
