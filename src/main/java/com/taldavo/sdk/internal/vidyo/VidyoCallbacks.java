package com.taldavo.sdk.internal.vidyo;

import android.os.Handler;
import android.os.Message;

import com.taldavo.sdk.internal.util.AppLogger;

public class VidyoCallbacks {

    private static final String LOG_TAG = VidyoCallbacks.class.getName();

    /**
     * Values for `Message.what`. The receiving handler tells events apart by these codes alone, so
     * each must stay distinct.
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_FAILED = 2;
    public static final int FORCED_LOGOUT = 3;
    public static final int JOINED_CONFERENCE = 4;
    public static final int JOIN_CONFERENCE_ERROR = 5;
    public static final int CONFERENCE_STARTED = 6;
    public static final int CONFERENCE_ENDED = 7;
    public static final int PARTICIPANTS_CHANGED = 8;
    public static final int CAMERA_SWITCHED = 9;
    public static final int UPDATE_CONTROL_BAR = 10;
    public static final int SPEAKER_UPDATED = 11;
    public static final int MIC_UPDATED = 12;
    public static final int VIDEO_UPDATED = 13;
    public static final int JOINED_CONFERENCE_AFTER_RETRY = 14;
    public static final int LOGOUT_SUCCESS = 15;

    /**
     * Static, so one handler receives events for every caller. Replacing it redirects all later
     * messages.
     */
    private static Handler hdlr = null;

    public VidyoCallbacks() {
    }

    public static void setHandler(Handler value) {
        hdlr = value;
    }

    public static void loginSuccessfulCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Login Successful received!");
        sendMessage(LOGIN_SUCCESS);
    }

    public static void loginFailedCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Login Failed received!");
        sendMessage(LOGIN_FAILED);
    }

    public static void logoutSuccessfulCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Logout Successful received!");
        sendMessage(LOGOUT_SUCCESS);
    }

    public static void joinedConferenceCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Joined conference received!");
        sendMessage(JOINED_CONFERENCE);
    }

    public static void joinedConferenceAfterRetryCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Joined conference after retry received!");
        sendMessage(JOINED_CONFERENCE_AFTER_RETRY);
    }

    public static void joinConferenceFailedCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Join conference failed received!");
        sendMessage(JOIN_CONFERENCE_ERROR);
    }

    public static void forcedLogoutCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "forced logout received!");
        sendMessage(FORCED_LOGOUT);
    }

    public static void callStartedCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Call started received!");
        sendMessage(CONFERENCE_STARTED);
    }

    public static void callEndedCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Call ended received!");
        sendMessage(CONFERENCE_ENDED);
    }

    public static void participantsChangedCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Participants Changed received!");
        sendMessage(PARTICIPANTS_CHANGED);
    }

    public static void cameraSwitchCallback(String name) {
        AppLogger.debug("VIDEO", LOG_TAG, "camera switched - name = " + name);
        // `Message.obj` holds the camera name `String`.
        sendMessage(CAMERA_SWITCHED, name);
    }

    public static void updateButtonBarCallback() {
        AppLogger.debug("VIDEO", LOG_TAG, "Update control bar");
        sendMessage(UPDATE_CONTROL_BAR);
    }

    public static void speakerUpdatedCallback(boolean muted) {
        AppLogger.debug("AUDIO", LOG_TAG, "Speaker Updated - muted = " + muted);
        // The boolean is boxed into a `Boolean` in `Message.obj`. The same shape is used for the
        // mic and video updates.
        sendMessage(SPEAKER_UPDATED, muted);
    }

    public static void micUpdatedCallback(boolean muted) {
        AppLogger.debug("AUDIO", LOG_TAG, "Mic Updated - muted = " + muted);
        sendMessage(MIC_UPDATED, muted);
    }

    public static void videoUpdatedCallback(boolean muted) {
        AppLogger.debug("VIDEO", LOG_TAG, "Video Updated - muted = " + muted);
        sendMessage(VIDEO_UPDATED, muted);
    }

    /**
     * Logged only; no message reaches the handler.
     */
    public static void networkInterfaceChangedCallback() {
        AppLogger.info("VIDEO", LOG_TAG, "ignoring NETWORK_INTERFACE_CHANGED event from vidyo");
    }

    public static void vidyoLogMessage(String message) {
        AppLogger.info("VIDEO", LOG_TAG, message);
    }

    private static void sendMessage(int msgId) {
        sendMessage(msgId, null);
    }

    /**
     * `Message.obtain` takes a message from Android's pool. `sendToTarget` queues it on the
     * handler's looper, so handler code runs on that thread, not the caller's. With no handler
     * set, `sendToTarget` has no target and throws a `NullPointerException`.
     */
    private static void sendMessage(int msgId, Object obj) {
        Message msg = Message.obtain();
        msg.obj = obj;
        msg.setTarget(hdlr);
        msg.what = msgId;
        msg.sendToTarget();
    }
}
