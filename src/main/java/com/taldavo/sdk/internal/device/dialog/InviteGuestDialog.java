/*
 * Shows a full-screen dialog where the user enters guest email addresses and passes them to the
 * host activity. The arguments bundle built by newInstance supplies the high-contrast flag, the
 * guest limit and the already invited emails. onCreateView reads these, sizes the entry list to
 * the free slots, and lists the invited guests separately. If the limit is already reached, the
 * entry list and send button are hidden. Pressing send reads the entered values from the entry
 * adapter and validates each row. It passes only a non-empty list of non-empty addresses to the
 * listener, which the host must implement (checked in onAttach).
 */
package com.taldavo.sdk.internal.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.guests.GuestEmailAdapter;
import com.taldavo.sdk.internal.console.guests.InvitedGuestsAdapter;
import com.taldavo.sdk.internal.util.Validator;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class InviteGuestDialog extends DialogFragment {

    public static final String LOG_TAG = "com.taldavo.sdk.internal.e.e.d";

    public interface InviteGuestDialogListener {
        void onInvitesSend(DialogFragment dialog, ArrayList<String> emails);
    }

    /**
     * Already invited addresses from the arguments; their count is subtracted from maxGuests to
     * get the free entry rows.
     */
    private ArrayList<String> emailList;

    private InviteGuestDialogListener listener;

    private boolean highContrast;

    /**
     * Free slots, maxGuests minus the invited count; for example, 4 minus 1 gives 3 for the entry
     * adapter, and the value goes to zero or below once the limit is met.
     */
    private int remainingGuests;
    /**
     * Default limit, replaced by the argument value whenever arguments are present.
     */
    private int maxGuests = 4;

    /**
     * Entry list for new addresses, assigned in onCreateView, so validation and collection need
     * the view to exist first.
     */
    private RecyclerView guestList;

    /**
     * Returns null when any row fails validation; otherwise returns the non-empty entered values
     * in index order. With no adapter, the empty array validates and yields an empty list.
     */
    private ArrayList<String> getGuestEmails() {
        ArrayList<String> guestEmails = null;
        SparseArray<String> emails = new SparseArray<>();
        GuestEmailAdapter adapter = (GuestEmailAdapter) guestList.getAdapter();
        if (adapter != null) {
            emails = adapter.getEnteredEmails();
        }
        if (validateGuests(emails)) {
            guestEmails = collectEmails(emails);
        }
        return guestEmails;
    }

    /**
     * Invalid input or an empty result sends nothing and leaves the dialog open; nothing here
     * dismisses the dialog after a send.
     */
    private void sendInvites() {
        ArrayList<String> validatedEmails = getGuestEmails();
        if (validatedEmails != null && !validatedEmails.isEmpty()) {
            listener.onInvitesSend(this, validatedEmails);
        }
    }

    /**
     * These bundle keys must match the ones read in onCreateView; keeping the data in arguments
     * lets it survive the fragment being recreated.
     */
    public static InviteGuestDialog newInstance(boolean highContrastModel, int maxGuests, ArrayList<String> guests) {

        InviteGuestDialog dialog = new InviteGuestDialog();

        Bundle args = new Bundle();
        args.putBoolean("highContrastModeKey", highContrastModel);
        args.putInt("maxGuestsDataKey", maxGuests);
        args.putStringArrayList("inviteGuestsEmailListKey", guests);

        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Public no-argument constructor so the framework can recreate the fragment; data goes in
     * through newInstance.
     */
    public InviteGuestDialog() {
    }

    /**
     * Validates the entered guest email addresses and focuses the first field showing an error
     *
     * @param emails collection of guest email addresses
     * @return false if any email field shows an error
     */
    private boolean validateGuests(SparseArray<String> emails) {
        boolean areValid = true;
        boolean firstInvalidFound = false;

        ArrayList<String> uniqueEmails = new ArrayList<>();
        TextInputLayout at;
        RecyclerView.LayoutManager manager = guestList.getLayoutManager();

        GuestEmailAdapter adapter = (GuestEmailAdapter) guestList.getAdapter();

        // Without a layout manager no row is checked and true is returned.
        if (manager != null) {
            // Positions are taken as the SparseArray keys 0..size-1; findViewByPosition returns
            // null for rows not laid out, whose value is then checked without a field.
            for (int i = 0; i < emails.size(); i++) {
                String email = emails.get(i);
                at = (TextInputLayout) manager.findViewByPosition(i);
                // Off-screen rows get the same rules without a field to mark: a blank value
                // passes, otherwise it must look like an email and not repeat another entry. The
                // list scrolls to the first failing row.
                if (at == null) {
                    if (!TextUtils.isEmpty(email) && (!Validator.isEmail(email) || adapter.isDuplicateEmail(email, i))) {
                        areValid = false;
                        if (!firstInvalidFound) {
                            guestList.scrollToPosition(i);
                            firstInvalidFound = true;
                        }
                    }
                    continue;
                }
                // A laid-out row is validated by the adapter, which sets any error on the field
                // itself; the error text is then read back to decide validity.
                adapter.validateEmail(email, i, at);
                if (!TextUtils.isEmpty(at.getError())) {
                    areValid = false;
                    if (!firstInvalidFound) {
                        // Only the first failing row takes focus or scroll; later failures still
                        // clear areValid.
                        at.requestFocus();
                        firstInvalidFound = true;
                    }
                }
            }
        }

        return areValid;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSendClicked(View view) {
        sendInvites();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement the listener; a host that does not fails here with a
            // message naming the activity, not later when sending.
            listener = (InviteGuestDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement InviteGuestDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style; onStart also stretches the window to match its parent in both
        // directions.
        setStyle(STYLE_NORMAL, R.style.AwsdkFullScreenDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.awsdk_dialog_invite_guest_list, container, false);

        // Add the close ("X") button to the toolbar - dismisses the dialog
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.awsdk_ic_close_black_24dp);
        toolbar.setNavigationContentDescription(R.string.awsdk_visit_invite_guest_navigation_close_wcag);
        toolbar.setNavigationOnClickListener(this::onCloseClicked);
        toolbar.setTitle(R.string.awsdk_invite_guest_dialog_header);

        // Without arguments, the field defaults stay in place.
        Bundle args = getArguments();
        if (args != null) {
            highContrast = args.getBoolean("highContrastModeKey");
            maxGuests = args.getInt("maxGuestsDataKey");
            emailList = args.getStringArrayList("inviteGuestsEmailListKey");
        }

        TextView footer = rootView.findViewById(R.id.awsdk_invite_guest_footer);
        // maxGuests is both the quantity that picks the plural form and the number formatted into
        // it.
        footer.setText(getResources().getQuantityString(R.plurals.awsdk_invite_guest_footer, maxGuests, maxGuests));

        guestList = rootView.findViewById(R.id.recyclerView_add_guests);
        remainingGuests = (maxGuests - emailList.size());
        // The entry adapter receives the invited list and the free slot count.
        setupList(guestList, new GuestEmailAdapter(emailList, remainingGuests));

        Button btnSend = rootView.findViewById(R.id.btn_send_invite);
        btnSend.setOnClickListener(this::onSendClicked);
        // High contrast only retints the send button.
        if (highContrast) {
            btnSend.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                    R.color.awsdk_video_visit_high_contrast_dialog_button)));
        }

        // Runs after the footer and entry list are set up, because at the limit it hides that list
        // and replaces the footer text.
        showInvitedGuests(rootView, emailList);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fullscreen dialog window size
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The window exists only once the dialog is created, so sizing happens here; with no
            // dialog this step is skipped.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private void showInvitedGuests(@NonNull View rootView, ArrayList<String> emails) {
        // With no invited guests, the invited hint and list keep their layout visibility.
        if (emails == null || emails.isEmpty()) {
            return;
        }

        // At or over the limit, for example 4 invited with maxGuests 4, the header, entry list and
        // send button are hidden. The footer then shows the limit-reached text instead.
        if (emails.size() >= maxGuests) {
            final Button btnSend = rootView.findViewById(R.id.btn_send_invite);
            final RecyclerView invitedGuests = rootView.findViewById(R.id.recyclerView_add_guests);

            TextView invitedGuestsHeader = rootView.findViewById(R.id.awsdk_invite_guest_header);
            invitedGuestsHeader.setVisibility(View.GONE);
            invitedGuests.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            final TextView footer = rootView.findViewById(R.id.awsdk_invite_guest_footer);
            footer.setText(getString(R.string.awsdk_invite_guest_list_max_number_of_guests_invited));
            footer.setVisibility(View.VISIBLE);
        }

        // The invited section is shown whenever at least one guest is invited, whether or not the
        // limit is reached.
        TextView invitedHint = rootView.findViewById(R.id.tv_invited_guests_hint);
        invitedHint.setVisibility(View.VISIBLE);
        // Set recycler view with list of invited
        RecyclerView invitedGuestList = rootView.findViewById(R.id.recyclerView_invited_guests);
        invitedGuestList.setVisibility(View.VISIBLE);
        setupList(invitedGuestList, new InvitedGuestsAdapter(emails));
    }

    /**
     * Walks values by index, not key, so gaps in keys do not matter, and blank entries are
     * dropped; for example, values "a", "", "b" give ["a", "b"].
     */
    private ArrayList<String> collectEmails(SparseArray<String> uncollectedEmails) {
        if (uncollectedEmails == null) {
            return null;
        }

        ArrayList<String> collectedEmails = new ArrayList<>();
        for (int i = 0; i < uncollectedEmails.size(); i++) {
            String email = uncollectedEmails.valueAt(i);
            if (!email.isEmpty()) {
                collectedEmails.add(email);
            }
        }

        return collectedEmails;
    }

    private void setupList(RecyclerView list, RecyclerView.Adapter adapter) {
        // Each list gets its own vertical LinearLayoutManager; fixed size tells RecyclerView that
        // item changes do not resize the list itself.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }
}
