package com.taldavo.sdk.internal.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common operations on an Activity screen view.
 */
public interface ScreenView {

    /**
     * Method to set whether the time-left text should be visible.
     */
    void setShowTimeLeft(boolean showTimeLeft);

    /**
     * Whether the view is active.
     */
    boolean isActive();

    /**
     * Method to set the dock button enabled/disabled.
     */
    void setDockEnabled(boolean enabled);


    /**
     * Method to show the error message for a failed conference join.
     *
     * @param showMessage Whether to show the message details
     * @param animateMessage Whether to animate the message
     * @param isReconnect Whether the join was a reconnect
     */
    void setJoinConferenceError(boolean showMessage, boolean animateMessage, boolean isReconnect);


    /**
     * Method to show the speaker button as muted/unmuted, enabling it first if asked.
     */
    void setSpeakerMuted(boolean enableButton, boolean isSpeakerMuted);

    /**
     * Method to show the error message for a visitor who did not connect in time.
     */
    void setVisitorTimeoutExpired(boolean showMessage, boolean animateMessage, boolean isReconnect);

    /**
     * Method to show the mic button as muted/unmuted, enabling it first if asked.
     */
    void setMicMuted(boolean enableButton, boolean isMicMuted);

    /**
     * Get the underlying view.
     */
    AppCompatActivity getView();

    /**
     * The conference has started: hide the progress and show the controls.
     */
    void setConferenceStarted();

    /**
     * Show the camera button as muted or unmuted.
     */
    void setCameraMuted(boolean isCameraMuted);


    /**
     * Show a network error message.
     */
    void showNetworkError();


    /**
     * The provider was lost: hide the error text and the controls.
     */
    void setProviderLost();


    /**
     * Set the minutes left in the visit.
     */
    void setTimeRemaining(int minutes);


    /**
     * Let android know to keep the screen on.
     */
    void setKeepScreenOn(boolean keepScreenOn);


    /**
     * The conference failed: hide the controls, and offer a refresh if it had connected.
     */
    void setConferenceError(boolean hasConnected);


    /**
     * The camera was switched to the given camera index.
     */
    void onCameraSwitched(int currentCamera);

    /**
     * Let the Activity know if the end button should be enabled.
     */
    void setCanEnd(boolean canEnd);

    /**
     * Wait for the provider with the controls shown, given whether IVR callback is enabled.
     */
    void setWaitForProvider(boolean isIvrEnabled);

    /**
     * Change the button state for the view.
     *
     * @param primaryEnabled boolean whether primary should be enabled or not
     * @param secondaryEnabled boolean whether secondary should be enabled or not
     */
    void setButtonsEnabled(boolean primaryEnabled, boolean secondaryEnabled);

    /**
     * Show that the visit is waiting for the provider.
     *
     * @param provider the provider's name
     */
    void setWaitingForProvider(String provider);

    /**
     * Media is ready: signal the start on the given audio stream and start the visit.
     */
    void onMediaInitialized(int audioStreamType);

    /**
     * Resize the video to its view and re-send the display rotation
     */
    void resizeVideo();

    /**
     * Show that the provider disconnected.
     *
     * @param providerName String
     * @param refreshInProgress boolean value indicating whether a refresh is in progress
     */
    void setProviderDisconnected(String providerName, boolean refreshInProgress);

    /**
     * The provider was found: hides the progress and shows the controls.
     */
    void setProviderFound();

    /**
     * The conference ended: asks to refresh the video or end the visit.
     */
    void setConferenceEnded();

    /**
     * Sets which audio stream the hardware volume keys adjust while this screen is shown.
     */
    void setVolumeControlStream(int activityVoice);

    /**
     * Turns the refresh indicator on or off.
     */
    void setRefreshing(boolean active);

    /**
     * Finishes the console, handing on the given bundle as the visit's result extras.
     */
    void finishConsole(Bundle extras);
}
