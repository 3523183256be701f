/*
 * Turns three kinds of audio-route broadcasts into calls on the single Listener given at
 * construction: wired headset plug, Bluetooth headset connection state, and Bluetooth SCO audio
 * state. onReceive picks a handler by the intent's action string. Each handler reads one int
 * extra, logs it, and passes the result on. The listener is the only state the receiver keeps.
 */
package com.taldavo.sdk.internal.broadcast;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.taldavo.sdk.internal.util.Logger;

/**
 * Broadcast receiver used to listen to communicate audio device changes.
 *
 */
public class AudioDeviceReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.f.c";
    /**
     * Shared by all three handlers and set only in the constructor.
     */
    private Listener mListener;

    public AudioDeviceReceiver(final Listener listener) {
        this.mListener = listener;
    }

    private void handleHeadsetPlug(Intent intent) {
        // A missing "state" extra defaults to 0 and counts as unplugged. Any nonzero value counts
        // as plugged, so 1 gives noHeadset false and onHeadsetPlugged(true).
        boolean noHeadset = (intent.getIntExtra("state", 0) == 0);
        Logger.d("AUDIO", "HeadsetUnplugged: " + noHeadset);
        mListener.onHeadsetPlugged(!noHeadset);
    }

    /**
     * Prints the connection state for Bluetooth's device connection. This is not used for the Bluetooth SCO connection.
     */
    private void handleBluetoothConnectionState(Intent intent) {
        String stateString;
        Logger.i("AUDIO", LOG_TAG, "Bluetooth Connection State Changed");
        // A missing extra defaults to 0, which is the platform value of STATE_DISCONNECTED, so it
        // is logged as "Disconnected".
        final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
        switch (state) {
            case BluetoothHeadset.STATE_DISCONNECTED:
                stateString = "Disconnected";
                break;
            case BluetoothHeadset.STATE_CONNECTING:
                stateString = "Connecting";
                break;
            case BluetoothHeadset.STATE_CONNECTED:
                stateString = "Connected";
                break;
            case BluetoothHeadset.STATE_DISCONNECTING:
                stateString = "Disconnecting";
                break;
            default:
                stateString = "Unknown State";
                break;
        }
        stateString = "Bluetooth Connection State: " + stateString;
        // The label text sets the log level: only the default branch is logged as a warning.
        if (stateString.contains("Unknown State")) {
            Logger.w("AUDIO", LOG_TAG, stateString);
        } else {
            Logger.d("AUDIO", LOG_TAG, stateString);
        }

        // The raw int is forwarded, not the label, so unknown values also reach the listener.
        mListener.onBluetoothStateChanged(state);
    }

    /**
     * Prints the state of the SCO (Synchronous Connection-Oriented) Bluetooth connection.
     */
    private void handleScoState(Intent intent) {
        String stateString;
        Logger.i("AUDIO", LOG_TAG, "Bluetooth SCO State Updated");
        // A missing extra defaults to 0, which is the platform value of
        // SCO_AUDIO_STATE_DISCONNECTED.
        final int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
        switch (scoState) {
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                stateString = "Connected";
                break;
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                stateString = "Connecting";
                break;
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                stateString = "Disconnected";
                break;
            case AudioManager.SCO_AUDIO_STATE_ERROR:
                stateString = "Error";
                break;
            default:
                stateString = "Unknown State";
                break;
        }
        stateString = "Bluetooth SCO State: " + stateString;
        // Here Error is also logged as a warning, unlike in the connection-state handler.
        if (stateString.contains("Unknown State") || stateString.contains("Error")) {
            Logger.w("AUDIO", LOG_TAG, stateString);
        } else {
            Logger.d("AUDIO", LOG_TAG, stateString);
        }
        // The raw value is forwarded even for Error and unknown states.
        mListener.onScoStateChanged(scoState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Switch case labels must be compile-time constants. A final local String set from a
        // literal qualifies, so these locals can be used as labels. They hold the platform action
        // strings for SCO updates, headset plug and Bluetooth headset connection changes.
        final String ACTION_SCO_AUDIO_STATE_UPDATED = "android.media.ACTION_SCO_AUDIO_STATE_UPDATED";
        final String action = intent.getAction();
        final String HEADSET_PLUG_ACTION = "android.intent.action.HEADSET_PLUG";
        final String CONNECTION_STATE_CHANGED = "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";
        // The String switch compares with equals. Any other action is only logged, and the
        // listener is not called.
        switch (action) {
            case HEADSET_PLUG_ACTION:
                handleHeadsetPlug(intent);
                break;
            case CONNECTION_STATE_CHANGED:
                handleBluetoothConnectionState(intent);
                break;
            case ACTION_SCO_AUDIO_STATE_UPDATED:
                handleScoState(intent);
                break;
            default:
                Logger.d("AUDIO", LOG_TAG, "Unknown broadcast received: " + action);
        }
    }

    /**
     * Callbacks get the platform's raw int state codes for Bluetooth and SCO, and a boolean for
     * the wired headset.
     */
    public interface Listener {

        void onHeadsetPlugged(boolean hasHeadset);

        void onBluetoothStateChanged(final int state);

        void onScoStateChanged(final int state);
    }
}
