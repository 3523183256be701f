package com.taldavo.sdk.internal.bluetooth;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.taldavo.sdk.internal.util.AppLogger;

/**
 * A BroadcastReceiver that handles intents related to bluetooth audio, including SCO communication.
 */
public class BluetoothAudioReceiver extends BroadcastReceiver {
   private static final String LOG_TAG = "com.taldavo.sdk.internal.e.i.a";

   public interface AudioRouteListener {
      void onHeadsetPlugged(boolean isPlugged);

      void onBluetoothStateChanged(int bluetoothHeadsetState);

      void onScoStateChanged(int audioState);
   }

   private AudioRouteListener mListener;

   public BluetoothAudioReceiver(AudioRouteListener listener) {
      super();
      mListener = listener;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      // A switch on a String throws NullPointerException when the action is null, so only intents
      // that carry an action may reach this receiver.
      switch (action) {
         // Connect/disconnect from a plugged in headset
         case AudioManager.ACTION_HEADSET_PLUG:
            handleHeadsetPlug(intent);
            break;
         // Synchronous Connection Oriented connection state changed
         case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
            handleScoState(intent);
            break;
         case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
            handleBluetoothState(intent);
            break;
         default:
            AppLogger.d("AUDIO", LOG_TAG, "Unknown broadcast received: " + action);
            break;
      }
   }

   /**
    * Handle headset plugged/unplugged intent
    *
    * @param intent -  The sticky intent containing plugged literal value for state
    */
   private void handleHeadsetPlug(Intent intent) {
      // A missing "state" extra defaults to 0 and is therefore reported as unplugged; any non-zero
      // value counts as plugged.
      boolean headsetUnplugged = intent.getIntExtra("state", 0) == 0;
      AppLogger.d("AUDIO", "HeadsetUnplugged: " + headsetUnplugged);
      mListener.onHeadsetPlugged(!headsetUnplugged);
   }

   /**
    * Determines whether the SCO state is connected/disconnected/connecting/error.
    *
    * @param intent - the intent containing information necessary to determine SCO Audio State.
    */
   private void handleScoState(Intent intent) {
      AppLogger.i("AUDIO", LOG_TAG, "Bluetooth SCO State Updated");
      // A missing extra defaults to 0, which the switch then treats as whatever constant equals 0
      // or as unknown; the raw value is still forwarded.
      final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
      String message;
      switch (state) {
         case AudioManager.SCO_AUDIO_STATE_CONNECTED:
            message = "Bluetooth SCO State: Connected";
            break;
         case AudioManager.SCO_AUDIO_STATE_CONNECTING:
            message = "Bluetooth SCO State: Connecting";
            break;
         case AudioManager.SCO_AUDIO_STATE_ERROR:
            message = "Bluetooth SCO State: Error";
            break;
         case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
            message = "Bluetooth SCO State: Disconnected";
            break;
         default:
            message = "Bluetooth SCO State: Unknown State";
            break;
      }
      // Error and unknown states are logged as warnings, so the message texts and these checks
      // must change together.
      if (message.contains("Unknown State") || message.contains("Error")) {
         AppLogger.w("AUDIO", LOG_TAG, message);
      } else {
         AppLogger.d("AUDIO", LOG_TAG, message);
      }

      // The listener receives the raw int even for unknown states, so it must tolerate values
      // outside the four cases.
      mListener.onScoStateChanged(state);
   }

   /**
    * Determines if the bluetooth related state changed. For instance, from "connected" to "connecting"
    *
    * @param intent - the intent containing information necessary to determine bluetooth headset state.
    */
   private void handleBluetoothState(Intent intent) {
      AppLogger.i("AUDIO", LOG_TAG, "Bluetooth Connection State Changed");
      // Get the extra field with the Bluetooth connection state
      final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
      String message;
      switch (state) {
         case BluetoothHeadset.STATE_CONNECTED:
            message = "Bluetooth Connection State: Connected";
            break;
         case BluetoothHeadset.STATE_CONNECTING:
            message = "Bluetooth Connection State: Connecting";
            break;
         case BluetoothHeadset.STATE_DISCONNECTING:
            message = "Bluetooth Connection State: Disconnecting";
            break;
         case BluetoothHeadset.STATE_DISCONNECTED:
            message = "Bluetooth Connection State: Disconnected";
            break;
         default:
            message = "Bluetooth Connection State: Unknown State";
            break;
      }
      // Unlike SCO handling, there is no error state here, so only unknown values are logged as
      // warnings.
      if (message.contains("Unknown State")) {
         AppLogger.w("AUDIO", LOG_TAG, message);
      } else {
         AppLogger.d("AUDIO", LOG_TAG, message);
      }

      // mListener is never null-checked, so the constructor must be given a non-null listener.
      mListener.onBluetoothStateChanged(state);
   }

}
