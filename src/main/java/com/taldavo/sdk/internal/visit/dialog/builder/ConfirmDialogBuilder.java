/*
 * Collects a result code, a message, up to three button labels and the cancel-on-outside flag into
 * one Bundle, then gives that bundle to a new ResultDialogFragment as its arguments. Each setter
 * returns the builder for chaining. A setter that is never called leaves its key absent, and the
 * fragment then skips that button or uses its default.
 */
package com.taldavo.sdk.internal.visit.dialog.builder;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.taldavo.sdk.internal.device.dialog.ResultDialogFragment;

/**
 * Builds a {@link ResultDialogFragment} whose buttons report the given result code to the visit
 * console.
 */
public class ConfirmDialogBuilder {

    /**
     * The keys are ResultDialogFragment's ARG_ constants. Calling the same setter twice overwrites
     * the earlier value.
     */
    private final Bundle args = new Bundle();

    /**
     * @param rc result code passed back with the button pressed
     */
    public ConfirmDialogBuilder(final int rc) {
        args.putInt(ResultDialogFragment.ARG_RESULT_CODE, rc);
    }

    public ConfirmDialogBuilder setMessage(final String message) {
        args.putString(ResultDialogFragment.ARG_MESSAGE, message);
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(final String text) {
        args.putString(ResultDialogFragment.ARG_POSITIVE, text);
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(final String text) {
        args.putString(ResultDialogFragment.ARG_NEGATIVE, text);
        return this;
    }

    public ConfirmDialogBuilder setNeutralButton(final String text) {
        args.putString(ResultDialogFragment.ARG_NEUTRAL, text);
        return this;
    }

    public ConfirmDialogBuilder setCanceledOnTouchOutside(final boolean cancel) {
        args.putBoolean(ResultDialogFragment.ARG_CANCEL_ON_TOUCH_OUTSIDE, cancel);
        return this;
    }

    /**
     * Arguments survive the fragment being recreated, so the dialog keeps its content after a
     * configuration change.
     */
    public DialogFragment create() {
        final ResultDialogFragment fragment = new ResultDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
