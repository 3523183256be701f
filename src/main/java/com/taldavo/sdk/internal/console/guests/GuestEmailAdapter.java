package com.taldavo.sdk.internal.console.guests;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.holder.TypedViewHolder;
import com.taldavo.sdk.internal.util.Validator;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rows hold editable guest email fields; the count is fixed at construction and typed values
 * survive rebinding through enteredEmails.
 */
public class GuestEmailAdapter extends RecyclerView.Adapter<TypedViewHolder<TextInputLayout>> {

    private ArrayList<String> guestEmails; // Incoming invited guest emails
    SparseArray<String> enteredEmails;
    private int itemCount;
    private final Map<EditText, TextWatcher> boundWatchers = new WeakHashMap<>();

    public GuestEmailAdapter(ArrayList<String> emails, int itemCount) {
        guestEmails = emails;
        this.itemCount = itemCount;
        /*
         * enteredEmails holds what has been entered so far, keyed by position,
         * so that it can be restored when the rows are bound again.
         */
        enteredEmails = new SparseArray<>(itemCount);
    }

    public SparseArray<String> getEnteredEmails() {
        return enteredEmails;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(TypedViewHolder<TextInputLayout> viewHolder, int position) {
        final TextInputLayout layout = viewHolder.getView();
        final EditText editText = layout.getEditText();
        // A null entry means the row has never been typed in, so it is shown empty.
        final String email = enteredEmails.get(position);
        final TextWatcher previousWatcher = boundWatchers.remove(editText);
        if (previousWatcher != null) {
            editText.removeTextChangedListener(previousWatcher);
        }
        editText.setText(email != null ? email : "");
        // The watcher from an earlier bind is removed first, so a recycled row only carries the
        // watcher for its current position.
        final TextWatcher watcher = new GuestEmailWatcher(GuestEmailAdapter.this, position, layout);
        editText.addTextChangedListener(watcher);
        boundWatchers.put(editText, watcher);
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            // if we've left focus, check the validity of the email
            if (!hasFocus) {
                // Validation runs only when focus leaves, which keeps errors from showing before
                // the user has finished typing.
                validateEmail(((EditText)view).getText().toString(), position, layout);
            }
        });
    }

    /**
     * An empty field is never an error. Format is checked before duplicates, so a malformed
     * address shows only the invalid message.
     */
    public void validateEmail(final String currentEmail, final int position, final TextInputLayout layout) {
        if (!TextUtils.isEmpty(currentEmail)) {
            final Context context = layout.getContext();
            if (!Validator.isEmail(currentEmail)) {
                layout.setError(context.getString(R.string.awsdk_validation_email_invalid));
            } else if (isDuplicateEmail(currentEmail, position)) {
                layout.setError(context.getString(R.string.awsdk_validation_email_duplicate));
            } else {
                layout.setError("");
            }
        } else {
            // Clear out any previous error when the field is empty
            layout.setError("");
        }
    }

    @Override
    public TypedViewHolder<TextInputLayout> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final TextInputLayout layout = (TextInputLayout)layoutInflater.inflate(R.layout.awsdk_recycler_view_add_guests_row,
                parent, false);
        return new TypedViewHolder<>(layout);
    }

    public boolean isDuplicateEmail(final String email, final int position) {
        /*
         * Email case is significant.
         */
        for (int i = 0; i < enteredEmails.size(); i++) {
            // ignore checks against our own position
            if (enteredEmails.keyAt(i) != position && email.equals(enteredEmails.valueAt(i))) {
                return true;
            }
        }
        // Also check against the already invited guests, if any
        if (guestEmails != null) {
            // Reached only when no other typed row matched.
            return (guestEmails.contains(email));
        }
        return false;
    }
}
