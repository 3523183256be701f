/*
 * Builds the AlertDialog only from the argument bundle that ConfirmDialogBuilder fills. One
 * ResultClickListener, holding the result code, is shared by every button that is added.
 */
package com.taldavo.sdk.internal.device.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A message dialog of the visit console. Each button reports the dialog's result code and the
 * button pressed to the hosting VisitConsoleActivity. Its content comes from the arguments, so it
 * survives being recreated.
 */
public class ResultDialogFragment extends DialogFragment {

    /**
     * These keys form the contract with ConfirmDialogBuilder, so renaming any of them means
     * changing both classes.
     */
    public static final String ARG_RESULT_CODE = "awsdkResultCode";
    public static final String ARG_MESSAGE = "awsdkMessage";
    public static final String ARG_POSITIVE = "awsdkPositiveButton";
    public static final String ARG_NEGATIVE = "awsdkNegativeButton";
    public static final String ARG_NEUTRAL = "awsdkNeutralButton";
    public static final String ARG_CANCEL_ON_TOUCH_OUTSIDE = "awsdkCanceledOnTouchOutside";

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments, so create it through
        // ConfirmDialogBuilder.create rather than with the bare constructor.
        final Bundle args = requireArguments();
        // If no result code was put in the bundle, Bundle.getInt returns 0, and that 0 is what
        // reaches the listener.
        final ResultClickListener listener = new ResultClickListener(this, args.getInt(ARG_RESULT_CODE));
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(args.getString(ARG_MESSAGE));
        // A button is added only when its label argument is non-null. A builder that set only a
        // message therefore yields a dialog with no buttons at all.
        if (args.getString(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getString(ARG_POSITIVE), listener);
        }
        if (args.getString(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(ARG_NEGATIVE), listener);
        }
        if (args.getString(ARG_NEUTRAL) != null) {
            builder.setNeutralButton(args.getString(ARG_NEUTRAL), listener);
        }
        final AlertDialog dialog = builder.create();
        // The flag defaults to true when the builder never set it. The console's confirmation
        // dialogs set it to false, so a touch outside the dialog cannot dismiss them.
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, true));
        return dialog;
    }
}
