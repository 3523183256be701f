/*
 * Compares a password with its repeat exactly and case-sensitively, then shows or clears the
 * mismatch error on the given view.
 */
package com.torbevik.ui.helper

import android.content.res.Resources
import android.view.View
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torbevik.R

fun validate(password: String, repeatPassword: String, view: View, res: Resources): Boolean {
    val isValid = password == repeatPassword
    // A null message clears an earlier error, so calling again after the user corrects the input
    // removes the message.
    val errorMessage = if (isValid) null else res.getString(R.string.CREATE_USER_PASSWORDS_NOT_MATCH)

    when (view) {
        is TextInputEditText -> {
            (view.parent.parent as? TextInputLayout)?.error = errorMessage
        }
        is EditText -> {
            // This branch must follow the TextInputEditText one, because TextInputEditText is
            // itself an EditText.
            view.error = errorMessage
        }
    }

    return isValid
}
