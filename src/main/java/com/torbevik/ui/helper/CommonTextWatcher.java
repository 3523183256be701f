package com.torbevik.ui.helper;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, so a caller overrides only the callbacks it needs.
 */
public class CommonTextWatcher implements TextWatcher {

    /**
     * Each callback is empty, so overriding one without calling super loses nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
