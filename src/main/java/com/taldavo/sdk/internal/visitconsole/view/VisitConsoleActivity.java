package com.taldavo.sdk.internal.visitconsole.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.binding.VisitConsoleBinding;
import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.exception.AWSDKInstantiationException;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.media.PermissionRequester;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.dialog.builder.ConfirmDialogBuilder;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;

/**
 * Base activity of the WebRTC video console. It rebuilds the SDK from the launch intent, lets the
 * subclass bind the console layout and its view model, feeds the conference view, asks for the
 * camera and microphone, turns the view model's actions into dialogs and player calls, and ends
 * with the visit result.
 */
public abstract class VisitConsoleActivity<VM extends VisitViewModel<?, ?>> extends AppCompatActivity
        implements PermissionRequester.PermissionListener {

    static final String LOG_TAG = VisitConsoleActivity.class.getName();

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private AWSDKImpl sdk;
    private ConferenceView conferenceView;
    private PermissionRequester permissionRequester;
    private boolean finished = false;

    /**
     * Puts the extras the console reads back in onCreate.
     *
     * @param intent              the console intent
     * @param entity              the visit or video participant
     * @param awsdk               the AWSDK instance
     * @param visitFinishedIntent started when the visit ends, or null to return a result instead
     */
    protected static void putVisitExtras(@NonNull final Intent intent, @NonNull final SDKEntity entity,
                                         @NonNull final AWSDK awsdk, @Nullable final Intent visitFinishedIntent) {
        final Bundle parcelableExtras = new Bundle();
        parcelableExtras.putString("awsdkConsoleGoodieHref", ((AbsSDKEntity) entity).getHref());
        intent.putExtra("awsdkParcelableExtras", parcelableExtras);
        final Bundle sdkBundle = new Bundle();
        awsdk.saveInstanceState(sdkBundle);
        intent.putExtra("awsdk", sdkBundle);
        if (null != visitFinishedIntent) {
            intent.putExtra("awsdkVisitFinishedIntent", visitFinishedIntent);
        }
    }

    /**
     * Sets the content view with its binding and creates the view model.
     *
     * @param sdk    the SDK rebuilt from the intent
     * @param confId the href of the visit or video participant
     */
    protected abstract void initializeConference(AWSDKImpl sdk, String confId);

    public abstract VM getViewModel();

    protected abstract int getEndMessageRes();

    protected abstract int getEndCancelRes();

    protected abstract int getEndConfirmButtonRes();

    public abstract int getPermissionMessageRes();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug("VISIT", LOG_TAG, "onCreate");
        try {
            sdk = new AWSDKImpl(getApplicationContext(), getIntent().getBundleExtra("awsdk"));
        } catch (AWSDKInstantiationException e) {
            AppLogger.error("VISIT", LOG_TAG, "could not restore the SDK", e);
            finish();
            return;
        }
        final Bundle extras = getIntent().getBundleExtra("awsdkParcelableExtras");
        initializeConference(sdk, extras.getString("awsdkConsoleGoodieHref"));

        final VisitConsoleBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        conferenceView = binding.conferenceView;
        conferenceView.setAwsdk(sdk);
        conferenceView.setConferenceRoomData(extras.getParcelable("awsdkConferenceRoomData"));
        conferenceView.setRemoteLogger(new LogForwarder(this));
        final GestureDetector gestureDetector = new GestureDetector(this, new VideoGestureListener(this));
        conferenceView.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
        BottomSheetBehavior.from(binding.drawer.getRoot()).addBottomSheetCallback(new VisitSheetCallback(this));

        observeViewModel();

        permissionRequester = new PermissionRequester();
        permissionRequester.setListener(this);
        permissionRequester.setPermissions(this, PERMISSIONS);
    }

    /**
     * Follows the view model's one-off actions and its result.
     */
    public void observeViewModel() {
        getViewModel().getCameraSwitchState().observe(this, this::onActionChanged);
        getViewModel().getBundleData().observe(this, this::finishVisit);
    }

    /**
     * @param action 1 switch camera, 2 reload the video, 3 and 7 confirm ending, 9 conference shown
     */
    protected void onActionChanged(final Integer action) {
        switch (action) {
            case 1:
                conferenceView.switchCamera();
                break;
            case 2:
                conferenceView.reload();
                break;
            case 3:
            case 7:
                confirmEnd(553);
                break;
            case 9:
                conferenceView.showDoubleTapZoomHint();
                break;
            default:
                AppLogger.debug("VISIT", LOG_TAG, "unhandled action " + action);
                break;
        }
    }

    /**
     * A button of a {@link ConfirmDialogBuilder} dialog was pressed.
     *
     * @param rc         the dialog's result code
     * @param resultCode the button, e.g. {@link Dialog#BUTTON_POSITIVE}
     */
    public void onDialogResult(final int rc, final int resultCode) {
        switch (rc) {
            case 553:
                getViewModel().onEndVisitDialogResult(Dialog.BUTTON_POSITIVE == resultCode);
                break;
            case 552:
                getViewModel().onPermissionsDenied();
                break;
            default:
                break;
        }
    }

    protected void confirmEnd(final int rc) {
        new ConfirmDialogBuilder(rc)
                .setMessage(getString(getEndMessageRes()))
                .setPositiveButton(getString(getEndConfirmButtonRes()))
                .setNegativeButton(getString(getEndCancelRes()))
                .setCanceledOnTouchOutside(false)
                .create().show(getSupportFragmentManager(), "awsdkConfirmEndFragment");
    }

    public boolean isHighContrastMode() {
        return sdk.isEnableHighContrastMode();
    }

    @Override
    public void onPermissionsGranted(final boolean fromResume) {
        AppLogger.debug("PERMISSIONS", LOG_TAG, "onPermissionsGranted - fromResume = " + fromResume);
        getViewModel().onPermissionGranted();
    }

    @Override
    public void onPermissionDenied(final String permission) {
        AppLogger.warn("PERMISSIONS", LOG_TAG, "onPermissionDenied - " + permission);
        if (getSupportFragmentManager().findFragmentByTag("awsdkPermissionDeniedFragment") == null) {
            final String description = getString(Manifest.permission.CAMERA.equals(permission)
                    ? R.string.awsdk_camera_permission_denied_text : R.string.awsdk_audio_permission_denied_text);
            new ConfirmDialogBuilder(552)
                    .setMessage(String.format(getString(getPermissionMessageRes()), description).trim())
                    .setNeutralButton(getString(R.string.awsdk_permissions_denied_button))
                    .setCanceledOnTouchOutside(false)
                    .create().show(getSupportFragmentManager(), "awsdkPermissionDeniedFragment");
        }
    }

    @Override
    public void showDialog(final AlertDialog dialog) {
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (10 == requestCode) {
            permissionRequester.onRequestPermissionsResult(this, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conferenceView != null) {
            permissionRequester.onResume();
            conferenceView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (conferenceView != null) {
            conferenceView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (conferenceView != null) {
            conferenceView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Ends the console once with the visit result: the visit-finished intent is started with it, or
     * it is returned to a caller that started the console for a result.
     */
    private void finishVisit(final Bundle result) {
        if (finished || result == null) {
            return;
        }
        finished = true;
        AppLogger.info("VISIT", LOG_TAG, "finishVisit");
        final Intent visitFinishedIntent = getIntent().getParcelableExtra("awsdkVisitFinishedIntent");
        if (visitFinishedIntent != null) {
            visitFinishedIntent.putExtra("awsdkVisitFinishedExtras", result);
            startActivity(visitFinishedIntent);
        } else if (getCallingActivity() != null) {
            final Intent resultIntent = new Intent();
            resultIntent.putExtra("awsdkVisitFinishedExtras", result);
            setResult(result.getInt("awsdkVisitResultCode"), resultIntent);
        }
        finish();
    }
}
