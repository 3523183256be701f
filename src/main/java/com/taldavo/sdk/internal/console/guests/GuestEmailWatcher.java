package com.taldavo.sdk.internal.console.guests;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Caches each row's text in the adapter by position and re-validates only while the row is already
 * showing an error, so errors clear as the user types but none appear mid-entry.
 */
class GuestEmailWatcher implements TextWatcher {
    final GuestEmailAdapter guestEmailAdapter;
    final int position;
    final TextInputLayout layout;

    GuestEmailWatcher(final GuestEmailAdapter guestEmailAdapter, final int position, final TextInputLayout layout) {
        this.guestEmailAdapter = guestEmailAdapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // purposely ignored
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // purposely ignored
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // cache latest value
        guestEmailAdapter.enteredEmails.put(position, s.toString());
        // however, if an error exists for this layout, let's continue to validate as the user corrects the input.
        if (!TextUtils.isEmpty(layout.getError())) {
            // Runs the full check, so a corrected duplicate or malformed address clears or updates
            // the message on each keystroke.
            guestEmailAdapter.validateEmail(s.toString(), position, layout);
        }
    }
}
