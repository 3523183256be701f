package com.taldavo.sdk.internal.visit.handler;

import android.os.Handler;
import android.os.Message;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.internal.util.AppLogger;

import java.lang.ref.WeakReference;

/**
 * Sends UI-thread messages to a visit callback. The callback is held weakly so that pending
 * messages do not keep it alive.
 */
public class VisitHandler<T extends SDKEntity> extends Handler {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.h.a";

    private WeakReference<VisitHandlerCallback> callbackRef;

    public VisitHandler(final VisitHandlerCallback<T> callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    // maps camera names and numeric strings to camera facing values
    private void applyCameraName(VisitHandlerCallback callback, String newCameraFacing) {
        int value;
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
        final VisitHandlerCallback callback = callbackRef.get();
        // Messages that arrive after the callback has been collected, or after it reports itself
        // as no longer alive, are dropped without notice.
        if (callback == null || !callback.isAlive()) {
            return;
        }
        switch (msg.what) {
            case 1:
                callback.startPolling();
                break;
            case 2:
                callback.stopPolling();
                break;
            case 3:
                callback.onVisitStarted();
                break;
            case 4:
                callback.onVisitEnded();
                break;
            case 5:
                callback.onConnected();
                break;
            case 6:
                callback.onDisconnected();
                break;
            case 7:
                callback.onProviderJoined();
                break;
            case 8:
                callback.onReconnect();
                break;
            case 9:
                // msg.obj must be a String for what == 9, or the cast fails.
                applyCameraName(callback, (String) msg.obj);
                break;
            case 10:
                callback.onVisitUpdated();
                break;
            case 11:
                // For what values 11 to 13, msg.obj must be a non-null Boolean. A null value
                // throws when it is unboxed.
                callback.setMicrophoneMuted((Boolean) msg.obj);
                break;
            case 12:
                callback.setSpeakerMuted2((Boolean) msg.obj);
                break;
            case 13:
                callback.onCameraMuteChanged((Boolean) msg.obj);
                break;
            case 14:
                callback.onFinish();
                break;
            case 15:
                callback.onStop2();
                break;
            default:
                AppLogger.w(LOG_TAG, "unhandled message - " + msg.what);
        }
    }
}
