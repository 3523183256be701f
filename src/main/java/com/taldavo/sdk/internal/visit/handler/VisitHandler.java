/*
 * Dispatches video session messages by their what code to a VisitHandlerCallback on the handler's
 * thread. The callback is held weakly, and messages are dropped once it has been collected or
 * reports that it is no longer alive. Camera switch messages carry a name or number string that is
 * turned into an int before setCameraFacing; mute messages carry a Boolean.
 */
package com.taldavo.sdk.internal.visit.handler;

import android.os.Handler;
import android.os.Message;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.vidyo.VidyoCallbacks;

import java.lang.ref.WeakReference;

public class VisitHandler<T extends SDKEntity> extends Handler {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.h.a";

    /**
     * Weak so that queued messages do not keep the callback alive.
     */
    private WeakReference<VisitHandlerCallback> callbackRef;

    public VisitHandler(final VisitHandlerCallback<T> callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    // maps camera names and numeric strings to camera facing values
    private void applyCameraName(VisitHandlerCallback callback, String newCameraFacing) {
        int value;
        // Example: "FrontCamera" and "1" both give 1, while an unknown name such as "Front" falls
        // to the default and gives 0, the same as "BackCamera"; a null string throws
        // NullPointerException at the switch.
        switch (newCameraFacing) {
            case "BackCamera":
            case "0":
                value = 0;
                break;
            case "FrontCamera":
            case "1":
                value = 1;
                break;
            case "2":
                value = 2;
                break;
            case "3":
                value = 3;
                break;
            default:
                value = 0;
                break;
        }

        AppLogger.d("VIDEO", LOG_TAG,
                "Translating new camera string: " + newCameraFacing + " to value: " + value);
        callback.setCameraFacing(value);
    }

    @Override
    public void handleMessage(Message msg) {
        // Read once per message, so the callback cannot be collected between the check and the
        // call.
        final VisitHandlerCallback callback = callbackRef.get();
        // isAlive lets the callback refuse messages after teardown even while it is still
        // reachable.
        if (callback == null || !callback.isAlive()) {
            return;
        }
        // Codes come from VidyoCallbacks; each case calls one callback method, except
        // CAMERA_SWITCHED, which goes through applyCameraName.
        switch (msg.what) {
            case VidyoCallbacks.LOGIN_SUCCESS:
                callback.onLoginSucceeded();
                break;
            case VidyoCallbacks.LOGIN_FAILED:
                callback.onLoginFailed();
                break;
            case VidyoCallbacks.FORCED_LOGOUT:
                callback.onForcedLogout();
                break;
            case VidyoCallbacks.JOINED_CONFERENCE:
                callback.onJoinedConference();
                break;
            case VidyoCallbacks.JOIN_CONFERENCE_ERROR:
                callback.onJoinConferenceFailed();
                break;
            case VidyoCallbacks.CONFERENCE_STARTED:
                callback.onConferenceStarted();
                break;
            case VidyoCallbacks.CONFERENCE_ENDED:
                callback.onConferenceEnded();
                break;
            case VidyoCallbacks.PARTICIPANTS_CHANGED:
                callback.onParticipantsChanged();
                break;
            case VidyoCallbacks.CAMERA_SWITCHED:
                // msg.obj must be a String for CAMERA_SWITCHED, or the cast fails.
                applyCameraName(callback, (String) msg.obj);
                break;
            case VidyoCallbacks.UPDATE_CONTROL_BAR:
                callback.updateControlBar();
                break;
            case VidyoCallbacks.SPEAKER_UPDATED:
                // For SPEAKER_UPDATED, MIC_UPDATED and VIDEO_UPDATED, msg.obj must be a non-null
                // Boolean. A null value throws when it is unboxed.
                callback.onSpeakerMuteChanged((Boolean) msg.obj);
                break;
            case VidyoCallbacks.MIC_UPDATED:
                callback.onMicMuteChanged((Boolean) msg.obj);
                break;
            case VidyoCallbacks.VIDEO_UPDATED:
                callback.onCameraMuteChanged((Boolean) msg.obj);
                break;
            case VidyoCallbacks.JOINED_CONFERENCE_AFTER_RETRY:
                callback.onJoinedConferenceAfterRetry();
                break;
            case VidyoCallbacks.LOGOUT_SUCCESS:
                callback.onLoggedOut();
                break;
            default:
                // Unknown codes are only logged, so a new VidyoCallbacks code has no effect until
                // a case is added for it.
                AppLogger.w(LOG_TAG, "unhandled message - " + msg.what);
        }
    }
}
