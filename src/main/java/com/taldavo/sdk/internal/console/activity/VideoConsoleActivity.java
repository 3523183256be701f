/*
 * Runs the video-visit screen. It builds the console views, obtains the required permissions, then
 * starts the visit through the presenter once media is initialized, and turns the presenter's
 * callbacks into button icons, status text, dialogs and the progress overlay. Lifecycle order
 * matters: onCreate checks for a restored or notification-resumed visit, builds the views and sets
 * up the permission requester. A resuming permission grant leads to onResumePermissionsOk, which
 * resumes the video view and registers the accelerometer that onPause unregisters; accelerometer
 * events only prompt a fresh display-rotation report to the presenter. finishConsole runs at most
 * once and reports the outcome through a visit-finished intent or an activity result.
 */
package com.taldavo.sdk.internal.console.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.visit.callback.VideoRenderCallback;
import com.taldavo.sdk.internal.media.PermissionRequester;
import com.taldavo.sdk.internal.videovisit.BaseVisitPresenter;
import com.taldavo.sdk.internal.view.LayoutListener;
import com.taldavo.sdk.internal.view.ScreenView;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.DeviceUtils;
import com.vidyo.LmiDeviceManager.LmiDeviceManagerView;

/**
 * <p>Base activity class for video visits. Handles most of the conference call functionality.</p>
 */
public abstract class VideoConsoleActivity<P extends BaseVisitPresenter<?, ?, G>, G extends AbsIdEntity>
        extends BaseConsoleActivity<P>
        implements ScreenView, SensorEventListener, PermissionRequester.PermissionListener {

    // Log
    static final String LOG_TAG = "com.taldavo.sdk.internal.console.activity.n";

    // Dockable pieces
    protected FrameLayout videoContainer;
    /**
     * Backdrop behind the control icons; setControlsVisibility shows and hides it together with
     * the dock, mic, speaker and camera buttons.
     */
    protected ImageView controlBackground;
    /**
     * Its icon and enabled state come from setDockEnabled; clicks go to DockToggleListener, wired
     * in initConsole.
     */
    protected ImageView dockButton;

    // Control bar pieces
    protected ImageView micButton;
    /**
     * Becomes enabled only when the presenter passes enableButton true to setSpeakerMuted; no code
     * path here disables it.
     */
    protected ImageView speakerButton;
    /**
     * Enabled by onCameraSwitched and setCameraMuted, which also put the current camera state in
     * its content description.
     */
    protected ImageView cameraButton;

    // Dockable text pieces
    protected TextView timeLeftText;
    /**
     * Only its visibility changes in this class; the error wording itself is written to
     * messageText by setErrorMessageText.
     */
    protected TextView errorText;
    /**
     * Shared status line for waiting, refresh, disconnect and error messages;
     * setProgressVisibility shows and hides it with the progress bar.
     */
    protected TextView messageText;

    // Control buttons
    protected TextView endButton;
    /**
     * Clicks go to RefreshClickListener, attached in initConsole.
     */
    protected View refreshButton;

    /**
     * Row holding the console buttons; onConfigurationChanged sets its orientation from the new
     * configuration.
     */
    protected LinearLayout buttonsLayout;

    // our async progress bar
    protected View progressBar;

    // actual video view object
    protected LmiDeviceManagerView videoView;

    /**
     * Helper used here for the start sound, the start vibration and hiding the keyboard.
     */
    protected DeviceUtils visitHelper = new DeviceUtils();

    /**
     * Obtained in onCreate; this activity is registered for accelerometer events in
     * onResumePermissionsOk and unregistered in onPause.
     */
    protected SensorManager sensorManager;

    /**
     * Created in setupViews before videoView, because the video view is constructed with it;
     * resizeVideo passes it the view's current size.
     */
    protected VideoRenderCallback videoRenderer;

    /**
     * Created in onCreate; it gets the results for request code 10 and is told about every
     * onResume.
     */
    private PermissionRequester permissionManager;

    /**
     * These four references let dismissAllDialogs close whatever is open when the activity pauses;
     * each new dialog of a kind replaces the stored reference.
     */
    private AlertDialog permissionDeniedDialog;
    private AlertDialog sessionDialog;
    private AlertDialog endDialog;
    private AlertDialog errorDialog;

    /**
     * Guard that lets finishConsole clear the presenter, report the result and call finish only on
     * its first call.
     */
    private boolean mFinished = false;

    /**
     * Receives the audio stream type from onMediaInitialized and hands it to the helper's
     * playSound.
     */
    private void applyVisitState(int state) {
        // Apply the state to this visit
        visitHelper.playSound(this, state);
    }

    /**
     * Vibrates only when the boolean resource awsdk_enable_visit_vibrate_on_start is true.
     */
    private void vibrateOnStart() {
        // Start our vibration
        if (getResources().getBoolean(R.bool.awsdk_enable_visit_vibrate_on_start)) {
            visitHelper.vibrate(this);
        }
    }

    /**
     * Helper function that puts the extras consistently for use from the activity that backs the video console.
     *
     * @param intent the intent to add extras to
     * @param guest  the guest that's beginning the visit
     * @param awsdk  the AWSDK instance
     */
    protected static void putVisitExtras(@NonNull final Intent intent, @NonNull final SDKEntity guest,
                                         @NonNull final AWSDK awsdk, @Nullable final Intent visitFinishedIntent) {
        // Guest href goes into its own bundle under awsdkParcelableExtras; getVisitOrGuestTitle
        // reads it back and throws if it is missing.
        Bundle parcelableExtras = new Bundle();
        // The guest must be an AbsSDKEntity at runtime, otherwise this cast throws
        // ClassCastException.
        parcelableExtras.putString("awsdkConsoleGoodieHref", ((AbsSDKEntity) guest).getHref());
        intent.putExtra("awsdkParcelableExtras", parcelableExtras);
        Bundle sdkBundle = new Bundle();
        // The SDK writes its state into a separate bundle, stored under the awsdk key.
        awsdk.saveInstanceState(sdkBundle);
        intent.putExtra("awsdk", sdkBundle);
        // Optional: finishConsole starts this intent when present, and onCreate rejects it when
        // the console was started for a result.
        if (null != visitFinishedIntent) {
            intent.putExtra("awsdkVisitFinishedIntent", visitFinishedIntent);
        }
    }

    /**
     * Ends the visit when the activity is recreated from a saved state or resumed from a notification.
     */
    private void handleResumedVisit(Bundle savedInstanceState) {
        // Stays false when the intent has no extras, so only a saved state can then trigger the
        // fatal path.
        boolean fromNotification = false;
        Bundle extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            fromNotification = extrasBundle.getBoolean("extraVisitResumedNotification");
        }
        // A non-null saved state means the activity is being recreated rather than newly launched;
        // in that case, or when the notification flag is set, the presenter's onFatalVisitError
        // runs instead of a fresh start.
        if (savedInstanceState != null || fromNotification) {
            ((BaseVisitPresenter) getPresenter()).onFatalVisitError();
        }

    }

    /**
     * Sends the current rotation before setupVideo, and runs initConsole before the presenter's
     * startVisit, so listeners are attached and the video view is in its container before the
     * visit begins.
     */
    protected void startVisit() {
        AppLogger.d("VISIT", LOG_TAG, "startVisit");
        ((BaseVisitPresenter) getPresenter()).setRotation(getDisplayRotation());
        ((BaseVisitPresenter) getPresenter()).setupVideo(this);
        // Show both buttons and text in the console screen
        initConsole();
        // Begin the visit process
        ((BaseVisitPresenter) getPresenter()).startVisit();
    }

    /**
     * Only changes the message; controls and progress visibility are left as they are.
     */
    @Override
    public void setConferenceEnded() {
        AppLogger.d("VISIT", LOG_TAG, "setConferenceEnded");
        messageText.setText(R.string.awsdk_refresh_video_or_end);
    }

    /**
     * Hides the progress overlay (which makes the video container visible), shows the controls and
     * clears any waiting message.
     */
    @Override
    public void setProviderFound() {
        AppLogger.d("VISIT", LOG_TAG, "setProviderFound");
        setProgressVisibility(View.GONE);
        setControlsVisibility(View.VISIBLE);
        messageText.setText("");
    }

    /**
     * Counts as active until finish() has been called on this activity.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Like setProviderFound but keeps the current message text.
     */
    @Override
    public void setConferenceStarted() {
        AppLogger.d("VISIT", LOG_TAG, "setConferenceStarted");
        setProgressVisibility(View.GONE);
        setControlsVisibility(View.VISIBLE);
    }

    /**
     * enableButton can only turn the button on; false leaves its enabled state unchanged. The icon
     * and spoken description are updated on every call, e.g. isMicMuted true gives the muted icon
     * and the "deactivated" description.
     */
    @Override
    public void setMicMuted(boolean enableButton, final boolean isMicMuted) {
        AppLogger.d("AUDIO", LOG_TAG, "setMicMuted - " + isMicMuted);
        String announcedString;
        if (enableButton) {
            micButton.setEnabled(true);
            AppLogger.v("AUDIO", LOG_TAG, "Enabling Mic Button");
        }
        micButton.setImageResource(
                isMicMuted ? R.drawable.awsdk_ic_visit_mic_muted : R.drawable.awsdk_ic_visit_mic_default);
        announcedString =
                isMicMuted ? getString(R.string.awsdk_visit_mic_deactivated_wcag) : getString(R.string.awsdk_visit_mic_activated_wcag);

        micButton.setContentDescription(announcedString);
    }

    /**
     * Same pattern as setMicMuted: an optional enable, then icon and content description chosen
     * from isSpeakerMuted.
     */
    @Override
    public void setSpeakerMuted(boolean enableButton, final boolean isSpeakerMuted) {
        AppLogger.d("AUDIO", LOG_TAG, "setSpeakerMuted - " + isSpeakerMuted);
        if (enableButton) {
            speakerButton.setEnabled(true);
            AppLogger.v("AUDIO", LOG_TAG, "Enabling Speaker Button");
        }
        speakerButton.setImageResource(
                isSpeakerMuted ? R.drawable.awsdk_ic_visit_speakers_muted : R.drawable.awsdk_ic_visit_speakers_default);

        // Implement accessibility in speaker toggle
        String mute = isSpeakerMuted ?
                getString(R.string.awsdk_visit_speaker_deactivated_wcag) :
                getString(R.string.awsdk_visit_speaker_activated_wcag);
        speakerButton.setContentDescription(mute);
    }

    /**
     * Camera index 1 selects the front-camera text, 0 the rear-camera text, and any other value
     * the generic text. announceForAccessibility speaks it at once, while the content description
     * serves later focus.
     */
    @Override
    public void onCameraSwitched(final int currentCamera) {
        AppLogger.d("VIDEO", LOG_TAG, "Camera switched. Enabling camera toggle");
        String accessibileString;
        switch (currentCamera) {
            case 1:
                accessibileString = getString(R.string.awsdk_visit_front_camera_activated_wcag);

                break;
            case 0:
                accessibileString = getString(R.string.awsdk_visit_rear_camera_activated_wcag);
                break;
            default:
                accessibileString = getString(R.string.awsdk_visit_other_camera_activated_wcag);
                break;
        }
        cameraButton.setEnabled(true);
        cameraButton.announceForAccessibility(accessibileString);
        cameraButton.setContentDescription(accessibileString);
    }

    /**
     * Ignored once the activity is finishing; otherwise shows a modal dialog naming the denied
     * permission.
     */
    @Override
    public void onPermissionDenied(final String permission) {

        if (isFinishing()) {

            // already finishing due to a fatal error, nothing to do here
        } else {
            AppLogger.w("PERMISSIONS", LOG_TAG, "onPermissionsDenied - " + permission);
            String permissionDescription;

            switch (permission) {
                case Manifest.permission.RECORD_AUDIO:
                    permissionDescription = getString(R.string.awsdk_audio_permission_denied_text);
                    break;
                case Manifest.permission.CAMERA:
                    permissionDescription = getString(R.string.awsdk_camera_permission_denied_text);
                    break;
                default:
                    permissionDescription = getString(R.string.awsdk_default_permission_denied_text);
                    break;
            }

            // The subclass's title resource is used as a format string and gets the permission
            // description as its argument; trim drops leading or trailing whitespace left by the
            // format.
            String denial = String.format(getString(getPermissionTitleId()), permissionDescription).trim();

            // Not cancelable, so the dialog closes only through its positive button, handled by
            // ConfirmPresenterListener.
            permissionDeniedDialog = new AlertDialog.Builder(this).create();
            permissionDeniedDialog.setCancelable(false);
            permissionDeniedDialog.setMessage(denial);
            permissionDeniedDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                             getString(R.string.awsdk_permissions_denied_button),
                                             new ConfirmPresenterListener(this));

            permissionDeniedDialog.show();
        }
    }

    /**
     * Only a long toast; no view state or presenter state changes.
     */
    @Override
    public void showNetworkError() {
        Toast.makeText(VideoConsoleActivity.this, R.string.awsdk_error_network_other, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelable error dialog whose single neutral button does nothing beyond closing it; storing
     * it in errorDialog lets onPause dismiss it.
     */
    public void showError(String errorMessage) {
        AppLogger.e("VISIT", LOG_TAG, "showError - " + errorMessage);
        errorDialog = new AlertDialog.Builder(this).create();
        errorDialog.setCancelable(true);
        errorDialog.setMessage(errorMessage);
        errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.awsdk_video_error_ok),
                              new NoOpDialogListener(this));
        errorDialog.show();
    }

    /**
     * isResuming is passed to setVideoActive. Only the resuming path continues to
     * onResumePermissionsOk; on the first grant the flow carries on when onMediaInitialized
     * arrives.
     */
    @Override
    public void onPermissionsGranted(final boolean isResuming) {

        AppLogger.d("PERMISSIONS", LOG_TAG, "onPermissionsGranted - isResuming = " + isResuming);

        ((BaseVisitPresenter) getPresenter()).setVideoActive(isResuming);
        if (isResuming) {

            AppLogger.d("PERMISSIONS", LOG_TAG, "onPermissionsGranted - resuming, so going to onResumePermissionsOk");

            onResumePermissionsOk();
        } else if (!this.isFinishing()) {
            // wait for the media manager before going on
            AppLogger.d("PERMISSIONS", LOG_TAG, "onPermissionsGranted - not resuming, so waiting for MediaManager");
        } else {

            AppLogger.d("PERMISSIONS", LOG_TAG, "onPermissionsGranted - not resuming, but finishing");
        }
    }

    /**
     * The renderer gets the view's current pixel size only when a video view exists, but the
     * rotation is sent to the presenter either way.
     */
    @Override
    public void resizeVideo() {
        AppLogger.d("VIDEO", LOG_TAG, "resizeVideo");

        if (null != videoView) {
            videoRenderer.LmiDeviceManagerViewResize(videoView.getWidth(), videoView.getHeight());
        }

        ((BaseVisitPresenter) getPresenter()).rotateVidyo(getDisplayRotation());
    }

    /**
     * Returns the guest href stored by putVisitExtras, not display text, and throws
     * IllegalArgumentException when that href is null.
     */
    @Override
    protected String getVisitOrGuestTitle() {
        String goodieHref = getIntent().getBundleExtra("awsdkParcelableExtras")
                .getString("awsdkConsoleGoodieHref");
        if (goodieHref == null) {
            AppLogger.e("VISIT", LOG_TAG, "no console data object href (goodie) found");
            throw new IllegalArgumentException("video console activity not started from valid intent");
        } else {
            AppLogger.d("VISIT", LOG_TAG, "Unwrapped goodie href: " + goodieHref);
            return goodieHref;
        }
    }

    /**
     * Called only for configuration changes the activity is declared to handle itself, so the
     * visit keeps running; the button row is re-laid and the keyboard hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.d("VISIT", LOG_TAG, "onConfigurationChanged");
        buttonsLayout.setOrientation(newConfig.orientation);
        visitHelper.hideKeyboard(this, null);
    }

    /**
     * super.onCreate runs first so the presenter can be read; the resumed-visit check comes before
     * any view or permission setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // end the visit if the activity is being restored or resumed from a notification
        handleResumedVisit(savedInstanceState);

        AppLogger.d("VISIT", LOG_TAG, "onCreate");

        // ensure that we are not called using startActivityForResult if we have a visit finished intent
        if (this.getCallingActivity() != null) {
            // Runs only when another activity started this one for a result. getExtras() is not
            // null-checked here, so an intent with no extras at all throws. A visit-finished
            // intent and a returned result are mutually exclusive ways of reporting the end of the
            // visit; finishConsole relies on that, preferring the intent over setResult.
            if (getIntent().getExtras().containsKey("awsdkVisitFinishedIntent")) {
                // Fails fast at launch, before any view or permission setup.
                throw new IllegalArgumentException(
                        "video console cannot be called for result and also contain VISIT_FINISHED_INTENT");
            }
        }

        // Lock the orientation of this screen to portrait if configured
        if (((BaseVisitPresenter) getPresenter()).isForcePortrait()) {
            AppLogger.i("VIDEO", LOG_TAG,
                        "forced video to portrait orientation as per config");
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Kept for the accelerometer registration in onResumePermissionsOk and onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Views must exist before permission callbacks or presenter callbacks touch them.
        setupViews();

        // The listener is set before setPermissions so the resulting grant or denial callbacks
        // reach this activity.
        permissionManager = new PermissionRequester();
        permissionManager.setListener(this);
        permissionManager.setPermissions(this, ((BaseVisitPresenter) getPresenter()).getRequiredPermissions());
    }

    /**
     * The first back key-down (repeat count 0) returns without calling super, so the default
     * key-down back handling is skipped here; held-key repeats still reach super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            // ignore back button
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pairs with onResumePermissionsOk: sensor listener off, video view paused, and all tracked
     * dialogs dismissed so none stays attached while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.d("VISIT", LOG_TAG, "onPause");

        // The accelerometer listener is unregistered on every pause and registered again in
        // onResumePermissionsOk, keeping the two calls paired.
        if (sensorManager != null) {
            AppLogger.d("VISIT", LOG_TAG, "unregister sensor listener");
            sensorManager.unregisterListener(this);
        }

        if (videoView != null) {
            AppLogger.d("VISIT", LOG_TAG, "pausing vidyo view");
            videoView.onPause();
        }

        dismissAllDialogs();
    }

    /**
     * Results with request code 10 go to the permission requester; any other code goes to the
     * default handling.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {

        AppLogger.d("PERMISSIONS", LOG_TAG, "onRequestPermissionsResult");

        if (10 == requestCode) {
            permissionManager.onRequestPermissionsResult(this, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The permission requester re-checks permissions on each resume; the video view and sensor
     * resume only when that leads to onResumePermissionsOk.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.d("VISIT", LOG_TAG, "onResume");

        // respond to pause, ensure permission is still ok
        permissionManager.onResume();
    }

    /**
     * The sensor values are not read; each accelerometer event just triggers a fresh
     * display-rotation report to the presenter.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        ((BaseVisitPresenter) getPresenter()).onRotationChanged(getDisplayRotation());
    }

    /**
     * No reaction to accuracy changes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        //allows us to repond to accuracy changes if we wished
    }

    /**
     * Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI is no longer visible, marks the presenter
     * as paused; other levels are ignored here.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            ((BaseVisitPresenter) getPresenter()).setPaused(true);
        }
    }

    /**
     * INVISIBLE keeps the error text's layout space while hiding it; the control icons are removed
     * entirely.
     */
    @Override
    public void setProviderLost() {
        AppLogger.d("VISIT", LOG_TAG, "setProviderLost");
        errorText.setVisibility(View.INVISIBLE);
        setControlsVisibility(View.GONE);
    }

    /**
     * Resolves the string resource and shows it through showError.
     */
    public void showErrorResource(int errorMessageResourceId) {
        showError(getString(errorMessageResourceId));
    }

    /**
     * Cancelable, so backing out of the dialog leaves the visit running; only the positive button
     * reaches EndVisitConfirmListener, while the negative goes to CloseDialogListener.
     */
    protected void confirmEnd() {
        AppLogger.d("VISIT", LOG_TAG, "confirmEnd");
        endDialog = new AlertDialog.Builder(this).create();
        endDialog.setCancelable(true);
        endDialog.setMessage(getString(getEndMessageId()));
        endDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(getEndButtonTextId()),
                            new EndVisitConfirmListener(this));
        endDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(getCancelButtonTextId()),
                            new CloseDialogListener(this));
        endDialog.show();
    }

    /**
     * Each reference may still be null if that dialog was never shown; dismissDialog skips nulls.
     */
    protected void dismissAllDialogs() {
        dismissDialog(permissionDeniedDialog);
        dismissDialog(sessionDialog);
        dismissDialog(endDialog);
        dismissDialog(errorDialog);
    }

    /**
     * Counterpart of onPause: resumes the video view if present and registers this activity for
     * accelerometer events.
     */
    @Override
    protected void onResumePermissionsOk() {
        super.onResumePermissionsOk();
        AppLogger.d("VISIT", LOG_TAG, "onResumePermissionsOk");

        if (videoView != null) {
            AppLogger.d("VISIT", LOG_TAG, "resuming vidyo view");
            videoView.onResume();
        }

        AppLogger.d("VISIT", LOG_TAG, "registering sensor listener");

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // use the less energy hungry "sensor manager" i.e. 200,000 microsecond delay in response to changes
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * refreshing true also sets the refresh message and hides the error text; in both cases the
     * progress overlay is shown and the controls hidden.
     */
    @Override
    public void setRefreshing(final boolean refreshing) {
        AppLogger.d("VISIT", LOG_TAG, "setRefreshing - updateMessage = " + refreshing);
        if (refreshing) {
            messageText.setText(getRefreshMessageId());
            errorText.setVisibility(View.INVISIBLE);
        }
        setProgressVisibility(View.VISIBLE);
        setControlsVisibility(View.GONE);
    }

    /**
     * Adds or clears the window flag depending on keepScreenOn.
     */
    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        // The screen stays on for the length of a video visit.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Only the end button's enabled state changes; its click listener stays attached.
     */
    @Override
    public void setCanEnd(boolean canEnd) {
        AppLogger.d("VISIT", LOG_TAG, "setCanEnd - " + canEnd);
        endButton.setEnabled(canEnd);
    }

    /**
     * Same visible result as setProviderFound: message cleared, progress hidden, controls shown;
     * the flag is only logged.
     */
    @Override
    public void setWaitForProvider(boolean isIvrEnabled) {
        AppLogger.d("VISIT", LOG_TAG, "setWaitForProvider - isIVREnabled = " + isIvrEnabled);
        messageText.setText("");
        setProgressVisibility(View.GONE);
        setControlsVisibility(View.VISIBLE);
    }

    /**
     * Returns one of the Surface.ROTATION_* constants (0 to 3) of the default display; used by
     * startVisit, resizeVideo, onSensorChanged and setCameraMuted.
     */
    public int getDisplayRotation() {
        Display dpy = getWindowManager().getDefaultDisplay();
        return dpy.getRotation();
    }

    /**
     * Wires every console click listener, then puts the video view in place and only afterwards
     * calls the presenter's initConsole.
     */
    protected void initConsole() {
        AppLogger.d("VISIT", LOG_TAG, "initConsole");

        // Set up the icon listeners
        dockButton.setOnClickListener(new DockToggleListener(this));
        micButton.setOnClickListener(new MicToggleListener(this));
        speakerButton.setOnClickListener(new SpeakerToggleListener(this));
        cameraButton.setOnClickListener(new CameraToggleListener(this));

        // Set up Accessibility labels for buttons
        setAccessibilityLabel(cameraButton, R.string.awsdk_visit_action_switchCamera);

        // Set up the refresh button
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // Set up the end button
        endButton.setText(getEndLabelId());
        endButton.setOnClickListener(new EndClickListener(this));

        // Add Vidyo to the container
        if (videoView.getParent() == null) {
            videoContainer.addView(videoView, 0);
        }

        ((BaseVisitPresenter) getPresenter()).initConsole();
    }

    /**
     * setContentView must come first so the findViewById lookups succeed; the casts fail if the
     * layout uses different view types.
     */
    protected void setupViews() {
        AppLogger.d("VISIT", LOG_TAG, "setupViews");
        setContentView(R.layout.awsdk_video_console);
        videoContainer = (FrameLayout) findViewById(R.id.awsdk_visit_console);
        controlBackground = (ImageView) findViewById(R.id.awsdk_visit_control_background);
        dockButton = (ImageView) findViewById(R.id.awsdk_button_toggle_dock);
        micButton = (ImageView) findViewById(R.id.awsdk_button_toggle_mic);
        speakerButton = (ImageView) findViewById(R.id.awsdk_button_toggle_speaker);
        cameraButton = (ImageView) findViewById(R.id.awsdk_button_toggle_camera);
        timeLeftText = (TextView) findViewById(R.id.awsdk_visit_time_left);
        errorText = (TextView) findViewById(R.id.awsdk_visit_error_text);
        messageText = (TextView) findViewById(R.id.awsdk_visit_message_text);
        endButton = (TextView) findViewById(R.id.awsdk_button_end);
        refreshButton = findViewById(R.id.awsdk_button_refresh_video);
        buttonsLayout = (LinearLayout) findViewById(R.id.awsdk_video_console_buttons);

        // The presenter must implement LayoutListener, otherwise this cast throws
        // ClassCastException.
        videoRenderer = new VideoRenderCallback((LayoutListener) getPresenter(), this);

        videoView = new LmiDeviceManagerView(this, videoRenderer);

        progressBar = findViewById(R.id.awsdk_video_progressbar);
        // Caps the progress bar at the dimension resources' height and width on every layout pass.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ProgressBarLayoutListener(
                        progressBar,
                        getResources().getDimensionPixelSize(R.dimen.awsdk_video_progressbar_height),
                        getResources().getDimensionPixelSize(R.dimen.awsdk_video_progressbar_width)));
    }

    /**
     * Example: VISIBLE shows progress and message, leaves errorText alone and makes the video
     * container INVISIBLE; GONE hides progress, message and errorText and shows the container;
     * INVISIBLE hides progress and message but leaves errorText alone.
     */
    protected void setProgressVisibility(int visibility) {

        progressBar.setVisibility(visibility);
        messageText.setVisibility(visibility);
        if (View.GONE == visibility) {
            errorText.setVisibility(visibility);
        }
        videoContainer.setVisibility((View.VISIBLE == visibility) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Null-safe, so callers can pass dialogs that were never created.
     */
    protected void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            AppLogger.d("VISIT", LOG_TAG, "Dismissing a dialog");
            dialog.dismiss();
        }
    }

    /**
     * INVISIBLE rather than GONE, so the surrounding layout does not shift when the time is
     * hidden.
     */
    @Override
    public void setShowTimeLeft(boolean showTimeLeft) {
        AppLogger.d("VISIT", LOG_TAG, "setShowTimeLeft - " + showTimeLeft);
        timeLeftText.setVisibility((showTimeLeft) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * isReconnect picks the reconnect-failed text over the connect-failed text; same choice as
     * setJoinConferenceError.
     */
    @Override
    public void setVisitorTimeoutExpired(final boolean showMessage, final boolean animateMessage,
                                         final boolean isReconnect) {
        AppLogger.d("VISIT", LOG_TAG, "setVisitorTimeoutExpired");
        String timeoutText;
        if (isReconnect) {
            timeoutText = getString(R.string.awsdk_video_consumer_reconnect_failed_info);
        } else {
            timeoutText = getString(R.string.awsdk_video_consumer_connect_failed_info);
        }
        setErrorMessageText(timeoutText, showMessage, animateMessage);
    }

    /**
     * Only a conference that had connected gets the refresh-or-end message and the progress
     * overlay; the controls are hidden in both cases.
     */
    @Override
    public void setConferenceError( final boolean hasConnected) {
        AppLogger.d("VISIT", LOG_TAG, "setConferenceError - hasConnected = " + hasConnected);

        if (hasConnected) {
            errorText.setVisibility(View.INVISIBLE);
            messageText.setText(R.string.awsdk_refresh_video_or_end);
            setProgressVisibility(View.VISIBLE);
        }

        setControlsVisibility(View.GONE);
    }

    /**
     * Order of reporting: a visit-finished intent wins; otherwise a calling activity gets a
     * result; otherwise the activity simply finishes. The presenter is cleared first in every
     * case.
     */
    @Override
    public void finishConsole(Bundle extras) {
        if (!mFinished) {
            mFinished = true;
            AppLogger.i("VISIT", LOG_TAG, "finishConsole");

            ((BaseVisitPresenter) getPresenter()).clear();

            // If we have already submitted the finished intent, launch it now
            Intent vfIntent = getIntent().getExtras().getParcelable("awsdkVisitFinishedIntent");
            if (vfIntent != null) {
                AppLogger.d("VISIT", LOG_TAG,
                            "Found a 'visit finished intent' - adding extras and starting it");
                // The caller's extras travel under awsdkVisitFinishedExtras in both reporting
                // paths.
                vfIntent.putExtra("awsdkVisitFinishedExtras", extras);
                startActivity(vfIntent);
            } else if (this.getCallingActivity() != null) {
                AppLogger.d("VISIT", LOG_TAG,
                            "No 'visit finished intent' found. Returning result code.");
                // Otherwise return the result code
                Intent resultIntent = new Intent();
                resultIntent.putExtra("awsdkVisitFinishedExtras", extras);
                // The result code comes from the extras' awsdkVisitResultCode; a missing key gives
                // getInt's default of 0, which equals Activity.RESULT_CANCELED.
                setResult(extras.getInt("awsdkVisitResultCode"), resultIntent);
            }
            finish();
        }
    }

    /**
     * The error text view is only made visible; the wording is written to messageText, which is
     * also made visible.
     */
    protected void setErrorMessageText(final String text, final boolean details, final boolean animateMessage) {
        AppLogger.d("VISIT", LOG_TAG, "setErrorMessageText - " + text);
        errorText.setVisibility(View.VISIBLE);
        messageText.setText(text);
        messageText.setVisibility(View.VISIBLE);
    }

    /**
     * Affects the backdrop and the four toggle icons; the end button, refresh button and time-left
     * text are left untouched.
     */
    protected void setControlsVisibility(int visibility) {
        controlBackground.setVisibility(visibility);
        dockButton.setVisibility(visibility);
        micButton.setVisibility(visibility);
        speakerButton.setVisibility(visibility);
        cameraButton.setVisibility(visibility);

    }

    /**
     * getQuantityString picks the plural form by minutes and formats the number in, e.g. 1 and 5
     * can use different forms; setText runs only when the result differs from the current text.
     */
    @Override
    public void setTimeRemaining(int minutes) {
        AppLogger.d("VISIT", LOG_TAG, "setTimeRemaining - " + minutes);
        CharSequence currentTime = timeLeftText.getText();
        CharSequence updateTime = this.getResources().getQuantityString(R.plurals.awsdk_console_time_left, minutes,
                                                                        minutes);
        if (!currentTime.equals(updateTime)) {
            timeLeftText.setText(updateTime);
        }
    }

    /**
     * Icon and enabled state both follow enabled, so a disabled dock shows the muted icon.
     */
    @Override
    public void setDockEnabled(boolean enabled) {
        AppLogger.d("VISIT", LOG_TAG, "setDockEnabled - " + enabled);
        dockButton.setImageResource(enabled ? R.drawable.awsdk_ic_visit_dock_default : R.drawable.awsdk_ic_visit_dock_muted);
        dockButton.setEnabled(enabled);
    }

    /**
     * Stores the dialog so dismissAllDialogs can close it on pause.
     */
    @Override
    public void showDialog(AlertDialog dialog) {
        sessionDialog = dialog;
        // Only the latest session dialog is tracked. An earlier one that is still showing is not
        // dismissed by dismissAllDialogs.
        sessionDialog.show();
    }

    /**
     * Subclasses format the provider-waiting line that setWaitingForProvider puts in messageText.
     */
    protected abstract String formatWaitingMessage(String provider);

    /**
     * Lets the presenter reach this activity as an AppCompatActivity.
     */
    @Override
    public AppCompatActivity getView() {
        return this;
    }

    /**
     * Same wording choice as setVisitorTimeoutExpired: reconnect-failed text when isReconnect is
     * true, connect-failed text otherwise.
     */
    @Override
    public void setJoinConferenceError(boolean showMessage, boolean animateMessage,
                                       boolean isReconnect) {

        AppLogger.d("VISIT", LOG_TAG, "setJoinConferenceError");
        String errorMessage;
        if (isReconnect) {
            errorMessage = getString(R.string.awsdk_video_consumer_reconnect_failed_info);
        } else {
            errorMessage = getString(R.string.awsdk_video_consumer_connect_failed_info);
        }
        setErrorMessageText(errorMessage, showMessage, animateMessage);

    }

    /**
     * The button is enabled, the icon follows the mute state, and the unmuted description uses the
     * front-camera string.
     */
    @Override
    public void setCameraMuted(boolean isCameraMuted) {
        AppLogger.d("VIDEO", LOG_TAG, "Camera Muted - " + isCameraMuted + ". Enabling camera toggle.");

        cameraButton.setEnabled(true);
        cameraButton.setImageResource(
                isCameraMuted ? R.drawable.awsdk_ic_visit_camera_muted : R.drawable.awsdk_ic_visit_camera_default);

        String announcedString;
        announcedString = isCameraMuted ?
                getString(R.string.awsdk_visit_camera_deactivated_wcag) :
                getString(R.string.awsdk_visit_front_camera_activated_wcag);

        cameraButton.setContentDescription(announcedString);

        // On unmute the current rotation is sent again so the presenter's rotateVidyo gets the
        // present orientation.
        if (!isCameraMuted) {
            ((BaseVisitPresenter) getPresenter()).rotateVidyo(getDisplayRotation());
        }

    }

    /**
     * Null-safe; takes a framework DialogFragment, and its tag is logged before dismissing.
     */
    protected void dismissDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment != null) {
            AppLogger.d("VISIT", LOG_TAG, "Dismissing a dialog fragment - " + dialogFragment.getTag());
            dialogFragment.dismiss();
        }
    }

    /**
     * refreshInProgress picks which string is formatted with the provider name; the progress
     * overlay is shown while the controls keep their visibility.
     */
    @Override
    public void setProviderDisconnected(String providerName, boolean refreshInProgress) {
        AppLogger.d("VISIT", LOG_TAG, "setProviderDisconnected");
        messageText.setText(getString(refreshInProgress
                                              ? R.string.awsdk_video_provider_reconnect_failed_info
                                              : R.string.awsdk_video_provider_reconnect, providerName));
        setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void setButtonsEnabled(boolean active, boolean buttonsAreEnabled) {
        // The update is posted to the UI thread; runOnUiThread runs it at once when already on
        // that thread.
        runOnUiThread(new RefreshEnabledRunnable(this, active, buttonsAreEnabled));
    }

    @Override
    public void setWaitingForProvider( String provider) {
        AppLogger.d("VISIT", LOG_TAG, "setWaitingForProvider - " + provider);
        messageText.setText(formatWaitingMessage(provider));
        setProgressVisibility(View.VISIBLE);
        setControlsVisibility(View.GONE);
    }

    /**
     * Order: start sound for the given stream type, optional vibration, then startVisit.
     */
    @Override
    public void onMediaInitialized(int audioStreamType) {
        applyVisitState(audioStreamType);
        vibrateOnStart();
        startVisit();
    }

    /**
     * The label text is read from the view's own resources and supplied through an accessibility
     * delegate rather than the content description.
     */
    protected void setAccessibilityLabel(View view, int stringResourceId) {
        String resourceString = view.getResources().getString(stringResourceId);
        ViewCompat.setAccessibilityDelegate(view, new ActionAccessibilityDelegate(this, resourceString));
    }

    /**
     * Subclasses supply the string resource ids for the end button, permission-denied title, end
     * dialog, cancel button and refresh message.
     */
    protected abstract int getEndLabelId();

    protected abstract int getPermissionTitleId();

    protected abstract int getEndButtonTextId();

    protected abstract int getEndMessageId();

    protected abstract int getCancelButtonTextId();

    protected abstract int getRefreshMessageId();
    // ensure that the progress bar is not comically big
    private static class ProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Progress bar view whose layout params are capped.
         */
        private View view;
        private int maxHeight;
        private int maxWidth;

        /**
         * The maximum height comes first, then the maximum width, matching the dimension resources
         * passed in setupViews.
         */
        ProgressBarLayoutListener(View view, int maxHeight, int maxWidth) {
            this.view = view;
            this.maxHeight = maxHeight;
            this.maxWidth = maxWidth;
        }

        /**
         * Runs on every global layout pass. Example: laid out 300px tall with a 120px maximum, its
         * layout params height is set to 120; sizes at or under the maximum are left as they are.
         */
        @Override
        public void onGlobalLayout() {
            if (view.getHeight() > maxHeight) {
                view.getLayoutParams().height = maxHeight;
            }

            if (view.getWidth() > maxWidth) {
                view.getLayoutParams().width = maxWidth;
            }

        }
    }
}
