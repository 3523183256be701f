/*
 * Runs the consumer side of a video visit on top of VisitConsoleActivity. makeIntent packs the
 * visit into intent extras, and initializeConference reads the VisitContainer back from those
 * extras to build the VisitViewModel2 and bind the console layout. observeViewModel then
 * subscribes to the view model's guest-invite, invite-status and extension-offer streams, and
 * onActionChanged turns numeric action codes into toasts or dialogs. Dialog button results come
 * back through onDialogResult by request code and go to the view model, while the invite dialog
 * reports chosen guests through onInvitesSend. Fragment tags keep a second near-end or extension
 * dialog from stacking on one already shown.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.binding.VisitConsoleBinding;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.console.view.VideoInvites;
import com.taldavo.sdk.internal.device.dialog.InviteGuestDialog;
import com.taldavo.sdk.internal.visit.dialog.builder.ConfirmDialogBuilder;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.state.VisitSummary2;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel2;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceRoomData;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * This class is used to run the consumer view of a video visit.
 */
public class ConsumerVideoActivity extends VisitConsoleActivity<VisitViewModel2> implements InviteGuestDialog.InviteGuestDialogListener {

    private static final String LOG_TAG = ConsumerVideoActivity.class.getName();

    /**
     * Null until initializeConference assigns it; every method here that uses viewModel or
     * getViewModel() relies on that having happened first.
     */
    private VisitViewModel2 viewModel = null;

    /**
     * Built once per activity from the default locale at construction time, so a locale change
     * afterwards is not picked up by this instance.
     */
    protected NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

    /**
     * @param context Context.
     * @param visit   Visit.
     * @param sdk     AWSDK.
     * @return activity intent.
     */
    public static Intent makeIntent(final Context context, final Visit visit, final AWSDK sdk, final Intent bundle) {
        final Intent intent = new Intent(context, ConsumerVideoActivity.class);
        putVisitExtras(intent, visit, sdk, bundle);
        // Relies on putVisitExtras having stored a Bundle under this key; getBundleExtra returns
        // null otherwise and the puts below would throw.
        final Bundle extras = intent.getBundleExtra("awsdkParcelableExtras");
        // create storage objects for passing context
        final VisitImpl visitEntity = (VisitImpl) visit;
        // initializeConference reads this container back under the same key, so the two key
        // strings must stay identical.
        extras.putParcelable("awsdkConsoleVisitContainer", new VisitContainer(visitEntity));
        // The room data pairs the visit's conference with the consumer's full name.
        extras.putParcelable("awsdkConferenceRoomData",
                new ConferenceRoomData(visitEntity.getConference(), visit.getConsumer().getFullName()));
        return intent;
    }

    /**
     * Null emissions from the guest-invites stream are ignored; any non-null value opens a fresh
     * invite dialog.
     */
    private void onVideoInvitesChanged(VideoInvites invites) {
        if (invites != null) {
            inviteGuest(invites);
        }
    }

    /**
     * Builds the toast from the custom layout instead of Toast.makeText, centred vertically,
     * stretched across the width and shown for the short duration.
     */
    private void showToast(String toastStr) {
        final LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.awsdk_custom_toast_layout, findViewById(R.id.toast_layout_root));
        final TextView text = layout.findViewById(R.id.text);
        text.setText(toastStr);
        final Toast toast = new Toast(getBaseContext());
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each observer is bound to this activity's lifecycle, so callbacks only arrive while it
        // is active and stop once it is destroyed.
        viewModel.getGuestInvitesData().observe(this, this::onVideoInvitesChanged);
        viewModel.getStatusData().observe(this, this::showInviteGuestResponse);
        viewModel.getExtensionAlertLiveData().observe(this, this::onExtensionOfferChanged);
    }

    /*
     * Tell consumer the visit is nearing its end
     */
    public void showVisitNearEnd() {
        AppLogger.debug("VISIT", LOG_TAG, "show end near");
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment visitEndNearFragment = fragmentManager.findFragmentByTag("awsdkVisitNearEndFragment");
        // The tag lookup stops a second near-end dialog from stacking if this action fires again
        // while one is still attached.
        if (visitEndNearFragment == null) {
            final ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(550)
                    .setMessage(getString(R.string.awsdk_console_the_end_is_near_message))
                    .setNeutralButton(getString(R.string.awsdk_console_the_end_is_near_neutral_button))
                    .setCanceledOnTouchOutside(false);
            dialogBuilder.create().show(getSupportFragmentManager(), "awsdkVisitNearEndFragment");
            // Recorded in the view model only when a new dialog was actually created.
            viewModel.setLowTimeAlertShown(true);
        }
    }

    public void showExtensionError() {
        AppLogger.debug("VISIT", LOG_TAG, "show extension error");
        Toast.makeText(getApplicationContext(), R.string.awsdk_visit_error_confirmextend, Toast.LENGTH_LONG).show();
    }

    public void showInitiateIvrError() {
        AppLogger.debug("VISIT", LOG_TAG, "show initiate IVR error");
        final ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(550)
                .setNeutralButton(getString(R.string.awsdk_video_error_ok))
                .setCanceledOnTouchOutside(false)
                .setMessage(getString(R.string.awsdk_call_back_error));
        // Shown with a null tag, so unlike the near-end dialog there is no check for an existing
        // copy and each call adds another dialog.
        dialogBuilder.create().show(getSupportFragmentManager(), null);
    }

    @Override
    protected int getEndMessageRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndMessage");
        return R.string.awsdk_console_end_visit_message;
    }

    @Override
    protected int getEndCancelRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndPosButtonMessage");
        return R.string.awsdk_console_cancel;
    }

    @Override
    protected int getEndConfirmButtonRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndPosButtonMessage");
        return R.string.awsdk_console_end;
    }

    @Override
    public int getPermissionMessageRes() {
        AppLogger.debug("PERMISSIONS", LOG_TAG, "getPermissionsMessageResource");
        return R.string.awsdk_ending_visit_permissions_consumer;
    }

    private void showInviteGuestResponse(Integer status) {
        // Status 0 shows the sent toast, 1 and 2 share the not-sent toast, and any other value is
        // only logged. The switch unboxes the Integer, so a null status throws.
        switch (status) {
            case 0:
                showToast(getString(R.string.awsdk_custom_toast_invites_sent));
                break;
            case 1:
            case 2:
                showToast(getString(R.string.awsdk_custom_toast_invites_not_sent));
                break;
            default:
                AppLogger.warn("DEFAULT", LOG_TAG, "Unhandled invite guest response.");
                break;
        }
    }

    @Override
    public VisitViewModel2 getViewModel() {
        return viewModel;
    }

    private void onExtensionOfferChanged(Object extensionSummaryArg) {
        // The stream carries an untyped value, so it is cast here; a null passes the cast and is
        // then ignored by setExtensionOffered.
        setExtensionOffered((VisitSummary2) extensionSummaryArg);
    }

    @Override
    public void onDialogResult(int rc, int resultCode) {
        // 554 comes from the end-visit confirmation opened in onActionChanged and 555 from the
        // extension dialog built in setExtensionOffered. In both only the positive button counts
        // as yes; every other code, including the near-end dialog's, goes to the base class.
        switch (rc) {
            case 554:
                final boolean endVisitConfirmed = (Dialog.BUTTON_POSITIVE == resultCode);
                getViewModel().onCancelDialogResult(endVisitConfirmed);
                break;
            case 555: {
                final boolean cancelVisitConfirmed = (Dialog.BUTTON_POSITIVE == resultCode);
                AppLogger.info("VISIT", LOG_TAG, "clicked " + (cancelVisitConfirmed ? "YES" : "NO") + " to confirm visit extension");
                // The positive or negative choice on the extension dialog is what is passed to
                // confirmCancelVisit.
                getViewModel().confirmCancelVisit(cancelVisitConfirmed);
                break;
            }
            default:
                super.onDialogResult(rc, resultCode);
        }
    }

    @Override
    protected void initializeConference(final AWSDKImpl sdk, final String confId) {
        final VisitConsoleBinding binding = DataBindingUtil.setContentView(this, R.layout.awsdk_visit_console);
        // Reads back the VisitContainer that makeIntent stored; the factory hands it, with the sdk
        // and conference id, to the new view model.
        final VisitContainer visitContainer =
                getIntent().getBundleExtra("awsdkParcelableExtras")
                        .getParcelable("awsdkConsoleVisitContainer");
        final VisitViewModel2.VisitViewModelFactory viewModelFactory =
                new VisitViewModel2.VisitViewModelFactory(getApplication(), sdk, visitContainer, confId);
        // ViewModelProviders keeps one VisitViewModel2 for this activity across configuration
        // changes, so the factory only runs when none exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VisitViewModel2.class);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views as
        // values change.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onActionChanged(Integer action) {
        // Codes 4 to 8 map to consumer-specific reactions; 7 opens the end-visit confirmation with
        // request code 554, which onDialogResult handles, and any other code falls through to the
        // base activity.
        switch (action) {
            case 8:
                showToast(getString(R.string.awsdk_custom_toast_get_guest_invites_error));
                break;
            case 5:
                showVisitNearEnd();
                break;
            case 4:
                showExtensionError();
                break;
            case 6:
                showInitiateIvrError();
                break;
            case 7:
                confirmEnd(554);
                break;
            default:
                super.onActionChanged(action);
                break;
        }
    }

    protected void inviteGuest(VideoInvites videoInvites) {
        AppLogger.debug("VISIT", LOG_TAG, "inviteGuest");
        // The invitee list is copied into a new ArrayList before it goes to the dialog along with
        // the invite limit and the high-contrast setting.
        final DialogFragment newFragment =
                InviteGuestDialog.newInstance(isHighContrastMode(), videoInvites.getMaxVideoInvites(),
                        new ArrayList<>(videoInvites.getVideoInvitees()));
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment previousFragment = fragmentManager.findFragmentByTag(InviteGuestDialog.LOG_TAG);
        if (previousFragment != null) {
            // remove the previous dialog synchronously before showing the new one
            final FragmentTransaction f = fragmentManager.beginTransaction();
            f.remove(previousFragment);
            f.commitNow();
        }
        // showNow commits at once, so a later inviteGuest call finds this dialog under the same
        // tag and removes it before adding its replacement.
        newFragment.showNow(fragmentManager, InviteGuestDialog.LOG_TAG);
    }

    /**
     * Called when a user clicks Send Invites on the InviteGuestDialog dialog
     *
     * @param dialog InviteGuestDialog.
     */
    @Override
    public void onInvitesSend(DialogFragment dialog, ArrayList<String> selectedGuestIds) {
        AppLogger.debug("VISIT", LOG_TAG, "onSendInviteClicked");
        // Sending is left to the view model; the dialog is closed right after handing over the
        // chosen guest IDs.
        viewModel.sendGuestInvites(selectedGuestIds);
        dialog.dismiss();
    }

    /*
     * Tell consumer the provider has offered a visit extension
     */
    protected void setExtensionOffered(VisitSummary2 extensionSummary) {
        AppLogger.debug("VISIT", LOG_TAG, "setExtensionOffered");
        // A null summary shows nothing, and a tagged extension dialog already attached also blocks
        // a new one.
        if (extensionSummary != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final Fragment visitExtensionFragment = fragmentManager.findFragmentByTag("awsdkVisitExtensionFragment");
            if (visitExtensionFragment == null) {
                final String providerName = extensionSummary.getProviderName();
                // Uses the locale currency format, so for example a cost of 25 becomes $25.00 in a
                // US English locale.
                final String extensionCost = currencyFormat.format(extensionSummary.getExtensionCost());
                // The extension time fills the duration slot of the message string.
                final int extensionDuration = extensionSummary.getExtensionTime();
                // Request code 555 routes the chosen button back through onDialogResult to
                // confirmCancelVisit.
                final ConfirmDialogBuilder dialogBuilder =
                        new ConfirmDialogBuilder(555)
                                .setMessage(
                                        getString(R.string.awsdk_console_extension_message, providerName, extensionCost,
                                                extensionDuration))
                                .setPositiveButton(getString(R.string.awsdk_console_extension_positive))
                                .setNegativeButton(getString(R.string.awsdk_console_extension_negative))
                                .setCanceledOnTouchOutside(false);
                dialogBuilder.create().show(getSupportFragmentManager(), "awsdkVisitExtensionFragment");
                // Flagged active in the view model only when a new dialog has just been shown.
                viewModel.setExtensionAlertActive(true);
            }
        }
    }


}
