/*
 * Builds the guest-invite dialog: an inflated e-mail field plus send and cancel buttons, with the
 * invite handler taken from the host activity. onCreateDialog must run before the show listener
 * fires, because the click listeners read emailInput and inviteListener straight from this
 * fragment. The typed address survives recreation: onSaveInstanceState stores it under the key
 * emailAddress, and the next onCreateDialog puts it back into the field.
 */
package com.taldavo.sdk.internal.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.ErrorHandler;
import com.taldavo.sdk.internal.view.VisitScreen;

/**
 * Dialog for entering a guest's e-mail address.
 */
public class InviteGuestDialog extends DialogFragment {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.c.d";

    /**
     * Package-private so the click listeners in this package can read the field and the handler
     * directly; both are set in onCreateDialog.
     */
    EditText emailInput;
    ErrorHandler inviteListener;

    /**
     * Method to instantiate the dialog.
     *
     * @return DialogFragment
     */
    public static InviteGuestDialog newInstance() {
        return new InviteGuestDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppLogger.debug("VISIT", LOG_TAG, "onCreateDialog");
        // The host activity must implement VisitScreen, or this cast throws ClassCastException.
        inviteListener = ((VisitScreen)getActivity()).getGuestInviteHandler();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        final View view = inflater.inflate(R.layout.awsdk_dialog_fragment_invite_guest, null);
        emailInput = view.findViewById(R.id.awsdk_invite_guest_email);
        if (savedInstanceState != null) {
            final String emailValue = savedInstanceState.getString("emailAddress");
            // A missing or empty saved value leaves the field as inflated.
            if (!TextUtils.isEmpty(emailValue)) {
                emailInput.setText(emailValue);
            }
        }

        // Button listeners are null here; the real ones are attached on show so that send can keep
        // the dialog open on invalid input.
        builder.setView(view).setCancelable(true)
                .setPositiveButton(R.string.awsdk_invite_guest_dialog_button_send, null)
                .setNegativeButton(R.string.awsdk_invite_guest_dialog_button_cancel, null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog));

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on onCreateDialog having already assigned emailInput.
        outState.putString("emailAddress", emailInput.getText().toString());
    }

}
