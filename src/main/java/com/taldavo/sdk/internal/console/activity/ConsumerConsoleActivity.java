/*
 * Runs the consumer side of the video console. makeIntent packs the visit, the SDK and the finish
 * intent into extras, adding a VisitContainer parcel. createPresenter reads that parcel back to
 * build the VisitPresenter. setupViews binds the status and control views and wires the callback,
 * cancel and invite buttons. The presenter then drives the screen through the VisitScreen methods,
 * which become non-cancelable AlertDialogs, toasts or visibility changes. setEndingVisit and
 * setInviteGuestEnabled post their work with runOnUiThread, while the other callbacks touch views
 * directly on the calling thread.
 */
package com.taldavo.sdk.internal.console.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.state.VisitContainer;
import com.taldavo.sdk.internal.dialog.InviteGuestDialog;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.Logger;
import com.taldavo.sdk.internal.videovisit.VisitPresenter;
import com.taldavo.sdk.internal.view.ErrorHandler;
import com.taldavo.sdk.internal.view.VisitScreen;

/**
 * The consumer's Vidyo video console: the visit with a provider, its extension and end alerts,
 * guest invites, IVR callback and cancelling while the provider is away.
 */
public class ConsumerConsoleActivity extends VideoConsoleActivity<VisitPresenter, VisitImpl> implements VisitScreen {

    /**
     * The full class name is used as the log tag, under the "VISIT" category.
     */
    static final String LOG_TAG = "com.taldavo.sdk.internal.console.activity.ConsumerConsoleActivity";

    /**
     * These views are protected, so package classes and subclasses can change them. The status and
     * controls layouts below are private and change only through the two visibility setters.
     */
    protected View callBackButton;
    protected View cancelButton;
    protected View cancelNoChargeText;
    protected TextView statusText;
    protected View inviteGuestButton;
    private View statusLayout;
    private View controlsLayout;

    /**
     * @param context             context
     * @param visit               the visit the provider entered
     * @param sdk                 the AWSDK instance
     * @param visitFinishedIntent started when the visit ends, or null to return a result instead
     * @return the console intent
     */
    public static Intent makeIntent(final Context context, final VisitImpl visit, final AWSDK sdk, final Intent visitFinishedIntent) {
        final Intent intent = new Intent(context, ConsumerConsoleActivity.class);
        // putVisitExtras must run first: getBundleExtra returns null when the
        // "awsdkParcelableExtras" bundle is absent, and the putParcelable that follows would then
        // throw.
        putVisitExtras(intent, visit, sdk, visitFinishedIntent);
        // Adds the container to the bundle already stored on the intent, under the key that
        // createPresenter reads back.
        intent.getBundleExtra("awsdkParcelableExtras").putParcelable("awsdkConsoleVisitContainer", new VisitContainer(visit));
        return intent;
    }

    @Override
    protected VisitPresenter createPresenter(final AWSDK sdk, final String href) {
        // The key must match makeIntent. An intent built any other way has no such bundle, and the
        // lookup fails with a null dereference.
        final VisitContainer container = getIntent().getBundleExtra("awsdkParcelableExtras")
                .getParcelable("awsdkConsoleVisitContainer");
        return new VisitPresenter(this, href, container, sdk);
    }

    @Override
    protected void setupViews() {
        // The base views are bound first. Each lookup below must find its id in the layout, or
        // findViewById returns null and setting the listener throws.
        super.setupViews();
        callBackButton = findViewById(R.id.awsdk_button_call_back);
        cancelButton = findViewById(R.id.awsdk_button_cancel);
        cancelNoChargeText = findViewById(R.id.awsdk_visit_cancel_no_charge);
        statusText = (TextView) findViewById(R.id.awsdk_visit_status_text);
        inviteGuestButton = findViewById(R.id.awsdk_button_invite_guest);
        statusLayout = findViewById(R.id.awsdk_visit_status_layout);
        controlsLayout = findViewById(R.id.awsdk_visit_controls_layout);
        callBackButton.setOnClickListener(new IvrCallbackClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        inviteGuestButton.setOnClickListener(new InviteGuestClickListener(this));
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    void setControlsLayoutVisibility(final int visibility) {
        controlsLayout.setVisibility(visibility);
    }

    void setStatusLayoutVisibility(final int visibility) {
        statusLayout.setVisibility(visibility);
    }

    void showCancelConfirm() {
        // The positive button ends the visit through EndVisitConfirmListener, while the negative
        // button only closes the dialog.
        showDialog(createDialog(getString(R.string.awsdk_console_cancel_visit_message),
                R.string.awsdk_video_error_cancel_visit, new EndVisitConfirmListener(this),
                R.string.awsdk_console_cancel, new NoOpDialogListener(this)));
    }

    void showIvrCallbackConfirm() {
        // The IVR callback starts only when the positive button is clicked, through the presenter.
        showDialog(createDialog(getString(R.string.awsdk_console_ivr_callback_message),
                R.string.awsdk_video_error_ok, (dialog, which) -> getPresenter().initiateIvrCallback(),
                R.string.awsdk_console_cancel, new NoOpDialogListener(this)));
    }

    private AlertDialog createDialog(final String message, final int positiveText,
                                     final DialogInterface.OnClickListener positive, final int negativeText,
                                     final DialogInterface.OnClickListener negative) {
        // Builds the dialog but does not show it; every caller passes the result to showDialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Non-cancelable, so back or an outside touch cannot dismiss the dialog; the user must
        // pick a button.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(positiveText), positive);
        // Single-button callers pass 0 and null, so the 0 label is never resolved. Resolving it
        // would throw, because getString(0) is not a valid resource.
        if (negative != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(negativeText), negative);
        }
        return dialog;
    }

    @Override
    public void showIvrCallbackError() {
        // A single OK button that only closes the dialog.
        showDialog(createDialog(getString(R.string.awsdk_call_back_error), R.string.awsdk_video_error_ok,
                new NoOpDialogListener(this), 0, null));
    }

    @Override
    public void setEndingVisit() {
        // Posted to the UI thread rather than run in place.
        runOnUiThread(new EndingVisitRunnable(this));
    }

    @Override
    public void showExtensionOffer(final String providerName, final String cost, final int minutes) {
        Logger.debug("VISIT", LOG_TAG, "setExtensionOffered");
        // The format arguments fill the string in this order: provider name, preformatted cost,
        // then minutes. Accepting goes to ConfirmExtendVisitListener and declining to
        // DeclineExtendVisitListener.
        showDialog(createDialog(getString(R.string.awsdk_console_extension_message, providerName, cost, minutes),
                R.string.awsdk_console_extension_positive, new ConfirmExtendVisitListener(this),
                R.string.awsdk_console_extension_negative, new DeclineExtendVisitListener(this)));
    }

    @Override
    public void setProviderTimeout(final String providerName, final boolean charged, final boolean ivrCallbackEnabled,
                                   final boolean visitActive) {
        Logger.debug("VISIT", LOG_TAG, "setProviderTimeout");
        // visitActive picks the text: reconnect-failed once the visit is running, connect-failed
        // before it starts.
        statusText.setText(getString(visitActive ? R.string.awsdk_video_provider_reconnect_failed_info
                : R.string.awsdk_video_provider_connect_failed_info, providerName));
        // Shows the status panel in place of the normal controls.
        setStatusLayoutVisibility(View.VISIBLE);
        setControlsLayoutVisibility(View.GONE);
        // The callback button appears only when IVR callback is enabled; cancel is always offered.
        callBackButton.setVisibility(ivrCallbackEnabled ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        // The no-charge note shows only when the visit would be charged and is not yet active. For
        // example, charged=true with visitActive=false gives VISIBLE, and visitActive=true gives
        // INVISIBLE, which hides the note but keeps its space.
        cancelNoChargeText.setVisibility(charged && !visitActive ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setInviteGuestEnabled(final boolean canInvite, final boolean hideIfDisabled, final boolean inviteSupported) {
        // The three flags go to SetCanInviteGuestsRunnable, which runs on the UI thread.
        runOnUiThread(new SetCanInviteGuestsRunnable(this, canInvite, hideIfDisabled, inviteSupported));
    }

    @Override
    public void showMaxInvitesReached(final int maxInvites) {
        // maxInvites is formatted into the message, and the single button goes to
        // DismissDialogListener.
        showDialog(createDialog(getString(R.string.awsdk_invite_guest_max_reached, maxInvites), R.string.awsdk_video_error_ok,
                new DismissDialogListener(this), 0, null));
    }

    @Override
    public void showInviteGuestError(final String message) {
        // The message is shown as given. Try again goes to DismissAndInviteGuestsListener, and
        // cancel goes to CloseDialogListener.
        showDialog(createDialog(message, R.string.awsdk_invite_guest_try_again, new DismissAndInviteGuestsListener(this),
                R.string.awsdk_console_cancel, new CloseDialogListener(this)));
    }

    @Override
    public void showEndNearAlert() {
        // There is only one button, labeled with the neutral text but placed in the positive slot,
        // and it only closes the dialog.
        showDialog(createDialog(getString(R.string.awsdk_console_the_end_is_near_message),
                R.string.awsdk_console_the_end_is_near_neutral_button, new NoOpDialogListener(this), 0, null));
    }

    @Override
    public void showInviteGuestDialog() {
        // Shown through the framework fragment manager under the tag "awsdkInviteGuestDialog".
        InviteGuestDialog.newInstance().show(getFragmentManager(), "awsdkInviteGuestDialog");
    }

    @Override
    public void showInvitesNotSent() {
        Toast.makeText(this, R.string.awsdk_custom_toast_invites_not_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showExtendVisitError() {
        Toast.makeText(this, R.string.awsdk_visit_error_confirmextend, Toast.LENGTH_LONG).show();
    }

    @Override
    public ErrorHandler getGuestInviteHandler() {
        // Guest invite errors are handled by the presenter itself.
        return getPresenter();
    }

    @Override
    protected String formatWaitingMessage(final String provider) {
        // The provider's name is inserted into the connecting message.
        return getString(R.string.awsdk_visit_provider_connecting, provider);
    }

    @Override
    protected int getEndLabelId() {
        // This and the following overrides supply the consumer-specific string resource ids for
        // the labels and messages of the end, permission, cancel and refresh states.
        return R.string.awsdk_button_bar_end;
    }

    @Override
    protected int getPermissionTitleId() {
        return R.string.awsdk_ending_visit_permissions_consumer;
    }

    @Override
    protected int getEndButtonTextId() {
        return R.string.awsdk_console_end;
    }

    @Override
    protected int getEndMessageId() {
        return R.string.awsdk_console_end_visit_message;
    }

    @Override
    protected int getCancelButtonTextId() {
        return R.string.awsdk_console_cancel;
    }

    @Override
    protected int getRefreshMessageId() {
        return R.string.awsdk_refresh_trying_to_reconnect;
    }
}
