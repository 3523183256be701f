/*
 * Manages call audio for a visit: volume, audio focus, routing between speaker and wired or
 * Bluetooth headset, and mute states reported to the view model as listener. The constructor reads
 * initial volumes from resources. It then registers a settings observer, the headset profile
 * proxy, a receiver for SCO, Bluetooth headset and wired plug events, and a call state listener.
 * It also binds to the controls-visible observable. start sets communication mode and requests
 * focus; stop ends SCO and unregisters everything. The helper classes in this package read and
 * write package-private state such as callState, audioMuted and muteInBackground.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.bluetooth.BluetoothAudioReceiver;
import com.taldavo.sdk.internal.bluetooth.BluetoothAudioReceiver.AudioRouteListener;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.util.AppLogger;

public class AudioHelper implements AudioManager.OnAudioFocusChangeListener,
        BluetoothProfile.ServiceListener, AudioRouteListener {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.e.f.d";

    public interface AudioStateListener {
        void setAudioMuted(boolean muted);

        void setMicrophoneMuted(boolean muted);
    }
    
    /**
     * Wired headset state set from plug events; together with scoConnected it decides whether the
     * speaker is used.
     */
    private boolean headsetConnected;
    /**
     * True once SCO audio is confirmed connected; it selects the SCO stream in applyAudioVolume.
     */
    private boolean scoConnected;
    private boolean receiversRegistered = false;
    /**
     * Last SCO state received, used to avoid starting SCO again while it is still connecting.
     */
    private int scoState;

    /**
     * Package-visible so CallStateListener can update it; seeded from TelephonyManager when the
     * receivers register.
     */
    int callState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Remembered voice-call and SCO volumes, seeded in init as a fraction of each stream's maximum
     * and refreshed by updateAudioLevels while focus is held.
     */
    private int audioVolume;
    private int bluetoothVolume;
    /**
     * Focus is assumed absent until a request is granted; later focus changes overwrite audioFocus
     * directly.
     */
    private int focusRequestResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    private int audioFocus = AudioManager.AUDIOFOCUS_NONE;

    /**
     * Read from a resource in init and changeable through setEnabled; it decides whether going to
     * the background mutes the visit.
     */
    boolean muteInBackground = false;

    /**
     * The observer, call listener and receiver each hold this helper and call back into it; they
     * are registered in registerReceivers and removed in unregisterReceivers.
     */
    private ContentObserver settingsObserver = new SettingsObserver(this, new Handler());
    private PhoneStateListener phoneStateListener = new CallStateListener(this);

    AudioManager audioManager;

    /**
     * May be null on devices without Bluetooth; every use checks for null, and stop clears the
     * field.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Headset profile proxy, set when the profile service connects and cleared on disconnect or
     * stop.
     */
    private BluetoothHeadset bluetoothHeadset;

    // Listener notified of mute state changes
    AudioStateListener listener;

    /**
     * Mute states kept by the helper and re-sent to the listener after a call ends, on unplug, and
     * on returning to the foreground.
     */
    boolean audioMuted;
    boolean microphoneMuted;

    private final BroadcastReceiver headsetReceiver = new BluetoothAudioReceiver(this);

    public AudioHelper(VisitViewModel visitViewModel, boolean muted, boolean microphoneMuted) {
        // set up audio
        logDebug("new audio helper");
        Context context = visitViewModel.getApplication().getApplicationContext();
        // use the params muted value, to ignore potential rotations
        this.listener = visitViewModel;
        this.audioMuted = muted;
        this.microphoneMuted = microphoneMuted;

        // Must be set before init, which reads the stream maximum volumes from it.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Default to speaker (it will get switched once fully attached if required)
        audioManager.setSpeakerphoneOn(true);

        init(context);

        // Set up audio focus change handling
        registerReceivers(context);

        // React to foreground/background transitions
        bindForegroundCallback(visitViewModel.getControlsVisible());
    }

    /**
     * When a phone call is active, or focus is neither gained nor duckable, turns the speaker off
     * and reports both mutes. Otherwise it changes nothing, so it never unmutes.
     */
    final void disableAudioIfNeeded() {

        logDebug("checking if audio should be disabled");

        boolean validAudioFocus = audioFocus == AudioManager.AUDIOFOCUS_GAIN ||
                audioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;

        boolean onCall = this.isOnCall();

        logDebug("on call: " + onCall + ", valid audio focus: " + validAudioFocus);
        if ((onCall || !validAudioFocus)) {
            logDebug("disabling audio");
            this.audioManager.setSpeakerphoneOn(false);
            this.listener.setAudioMuted(true);
            this.listener.setMicrophoneMuted(true);
        }
    }

    /*
     * If bluetooth is not active, disable sco audio state.
     * If a bluetooth headset is available and SCO is not on yet, start sco.
     */
    final void updateBluetoothState() {
        logDebug("checking if bluetooth needs update");
        // Needs both an enabled adapter with the headset profile connected and the profile proxy.
        // If SCO is already on, that is only recorded. Otherwise SCO is started, and scoConnected
        // waits for the SCO state callback.
        if (this.isBluetoothHeadsetConnected() && this.bluetoothHeadset != null) {
            logDebug("bluetooth active and device available");
            if (this.audioManager.isBluetoothScoOn()) {
                logDebug("bluetooth state active");
                this.scoConnected = true;
            } else {
                logDebug("starting bluetooth SCO");
                this.audioManager.startBluetoothSco();
            }
        } else {
            logDebug("bluetooth not active or device not available");
            this.scoConnected = false;
        }
    }

    final void updateSpeakerphone() {
        // If headset and/or bluetooth are not active, enable speaker
        boolean useSpeaker = !this.isBluetoothOrHeadsetActive();
        this.audioManager.setSpeakerphoneOn(useSpeaker);
        logDebug("updated speaker phone on: " + useSpeaker);
    }

    private boolean isBluetoothOrHeadsetActive() {
        return this.scoConnected || this.headsetConnected;
    }

    /**
     * Any non-idle state, ringing or off-hook, counts as a call.
     */
    final boolean isOnCall() {
        return (this.callState != TelephonyManager.CALL_STATE_IDLE);
    }

    /**
     * Called by SettingsObserver on a new thread after any system setting changes, so user volume
     * changes are kept for the next applyAudioVolume.
     */
    final void updateAudioLevels() {
        // If we have audio focus, remember the volumes
        logDebug("updating audio levels");
        if (AudioManager.AUDIOFOCUS_GAIN == this.audioFocus) {
            this.audioVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            this.bluetoothVolume = audioManager.getStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO);
            logDebug("audio levels updated - volume: " + audioVolume + " bluetooth volume: "
                    + bluetoothVolume);
        }
    }

    private void init(Context context) {

        Resources resources = context.getResources();
        TypedValue typedValue = new TypedValue();

        //get initial volume
        resources.getValue(R.dimen.awsdk_initial_audio_level, typedValue, true);
        float initialVol = typedValue.getFloat();

        // Determine max volume level for cellular and update settings
        int cellMax = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int btMax = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_BLUETOOTH_SCO);

        // The resource fraction is rounded up against each stream's maximum; for example, 0.5 with
        // a maximum of 5 gives ceil(2.5) = 3.
        this.audioVolume = (int) Math.ceil(cellMax * initialVol);
        this.bluetoothVolume = (int) Math.ceil(btMax * initialVol);

        this.muteInBackground = resources.getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);

        StringBuilder builder = new StringBuilder()
                .append("initial audio volume: ")
                .append(audioVolume)
                .append("\nmax audio volume: ")
                .append(cellMax)
                .append("\ninitial bluetooth audio volume: ")
                .append(bluetoothVolume)
                .append("\nmax bluetooth audio volume: ")
                .append(btMax)
                .append("\naudio muted: ")
                .append(audioMuted)
                .append("\nmicrophone muted: ")
                .append(microphoneMuted)
                .append("\nmute audio in background: ")
                .append(muteInBackground);

        logDebug(builder.toString());
    }

    final void logDebug(@NonNull String message) {
        AppLogger.debug("AUDIO", LOG_TAG, message);
    }

    private void logInfo(@NonNull String message) {
        AppLogger.info("AUDIO", LOG_TAG, message);
    }

    private void logVerbose(@NonNull String message) {
        AppLogger.verbose("AUDIO", LOG_TAG, message);
    }

    /**
     * Sets the remembered level on the SCO stream while SCO is connected, otherwise on the voice
     * call stream. Flags 0 changes the volume without showing the system volume panel.
     */
    private void applyAudioVolume() {
        logDebug("update audio volume");
        if (AudioManager.AUDIOFOCUS_GAIN != this.audioFocus) {
            logDebug("focus not gained - unable to update audio volume");
            return;
        }

        boolean ducked = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == this.audioFocus;

        // Use the bluetooth stream only while SCO is connected and its volume is known
        boolean scoAvailable = this.scoConnected && this.bluetoothVolume != -1;

        if (!scoAvailable) {
            if (ducked && audioVolume > 2) {
                logDebug("volume ducked");
                this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
            } else {
                logDebug("volume set: " + audioVolume);
                this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.audioVolume, 0);
            }
        } else {
            if (ducked && bluetoothVolume > 2) {
                logDebug("bluetooth volume ducked");
                this.audioManager.setStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, 2, 0);
            } else {
                logDebug("bluetooth volume set: " + bluetoothVolume);
                this.audioManager.setStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, this.bluetoothVolume, 0);
            }
        }
    }

    /**
     * Checks only devices connected on the headset profile and stops at the first whose class
     * offers audio or telephony service. With no proxy it logs a warning and returns false.
     */
    private boolean isBluetoothAudioAvailable() {
        boolean connected = false;
        if (this.bluetoothHeadset != null) {
            for (BluetoothDevice dev : this.bluetoothHeadset.getConnectedDevices()) {
                BluetoothClass cls = dev.getBluetoothClass();
                if (cls.hasService(BluetoothClass.Service.AUDIO)
                        || cls.hasService(BluetoothClass.Service.TELEPHONY)) {
                    connected = true;
                    break;
                }
            }
        } else {
            AppLogger.warn("AUDIO", LOG_TAG, "missing bluetooth profile.");
        }
        logDebug("bluetooth audio is available: " + connected);
        return connected;
    }

    /**
     * Adapter-level check (present, enabled, headset profile connected) that does not need the
     * profile proxy.
     */
    private boolean isBluetoothHeadsetConnected() {
        boolean headsetConnected = this.bluetoothAdapter != null
                && this.bluetoothAdapter.isEnabled()
                && this.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                == BluetoothHeadset.STATE_CONNECTED;

        logDebug("checking bluetooth headset connected: " + headsetConnected);

        return headsetConnected;
    }

    final void requestAudioFocus() {

        // Requests lasting gain on the voice call stream with this helper as the change listener.
        // A denied request leaves audioFocus unchanged, so applyAudioVolume then sets nothing.
        this.focusRequestResult = this.audioManager.requestAudioFocus(this,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN);

        logDebug("audio focus request: " + this.focusRequestResult);

        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == this.focusRequestResult) {
            this.audioFocus = AudioManager.AUDIOFOCUS_GAIN;
        }

        logDebug("audio focus: " + this.audioFocus);

        // apply any volume levels
        applyAudioVolume();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        logDebug("audio focus change: " + focusChange);

        // System focus values, such as a transient loss, replace the stored state as they are;
        // only AUDIOFOCUS_GAIN allows later volume changes.
        this.audioFocus = focusChange;

        // re-check bluetooth whenever focus changes
        this.updateBluetoothState();

        // apply the change in audio focus
        this.applyAudioVolume();
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        logDebug("bluetooth service connected: " + profile);
        // Only the headset profile matters. Once its proxy arrives, SCO starts if a connected
        // device offers audio and SCO is neither on nor already connecting.
        if (profile == BluetoothProfile.HEADSET) {

            logInfo("bluetooth headset profile connected");
            this.bluetoothHeadset = (BluetoothHeadset) proxy;
            if (this.isBluetoothAudioAvailable() && !this.audioManager.isBluetoothScoOn() &&
                    AudioManager.SCO_AUDIO_STATE_CONNECTING != this.scoState) {
                logDebug("bluetooth not started - starting SCO");
                this.audioManager.startBluetoothSco();
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            logInfo("bluetooth headset profile disconnected");
            this.bluetoothHeadset = null;
        }
    }

    /**
     * Starts the audio helper.
     */
    public void start() {

        // Call after construction; the focus request also applies the remembered volume.
        logDebug("starting");

        // Set mode to in call
        this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        logVerbose("setting to MODE_IN_COMMUNICATION");

        // Request audio focus
        requestAudioFocus();
    }

    /**
     * Stores the state only; AudioManager's microphone mute is set on foreground transitions.
     */
    public void setMicrophoneMute(boolean muted) {
        this.microphoneMuted = muted;
        logDebug("set microphone muted: " + this.microphoneMuted);
    }

    private void registerReceivers(@NonNull Context context) {

        // Guarded by receiversRegistered, so repeated calls do not register anything twice.
        if (!this.receiversRegistered) {

            logDebug("receivers not registered - registering.");

            ContentResolver resolver = context.getContentResolver();
            // Observes all system settings and their descendants, so volume changes reach
            // SettingsObserver.
            resolver.registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);

            if (this.bluetoothAdapter != null) {
                // Asynchronous: the proxy arrives later through onServiceConnected.
                this.bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
            }

            IntentFilter filter = new IntentFilter();
            // allow listening for sco audio state (on call with bluetooth headset)
            filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            // bluetooth headset connected/disconnected
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            // wired headset connected/disconnected.
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            context.registerReceiver(this.headsetReceiver, filter);

            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            // Seeds callState from the current state; CallStateListener acts only on states that
            // differ from it.
            this.callState = telephonyManager.getCallState();

            this.receiversRegistered = true;
        }
    }

    private void unregisterReceivers(@NonNull Context context) {
        if (this.receiversRegistered) {
            logDebug("unregistering receivers");

            context.unregisterReceiver(this.headsetReceiver);
            // Abandoning focus here stops further focus callbacks to this helper.
            this.audioManager.abandonAudioFocus(this);

            this.receiversRegistered = false;

            // Restores normal mode, undoing the communication mode set in start.
            this.audioManager.setMode(AudioManager.MODE_NORMAL);

            ContentResolver resolver = context.getContentResolver();
            resolver.unregisterContentObserver(this.settingsObserver);

            if (this.bluetoothAdapter != null) {
                this.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, this.bluetoothHeadset);
            }

            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onBluetoothStateChanged(int state) {
        logDebug("bluetooth connection change: " + state);
        // Starts SCO when a Bluetooth headset connects and the device supports SCO outside calls;
        // the SCO state callback then marks it connected. Otherwise nothing changes.
        if (state == BluetoothHeadset.STATE_CONNECTED
                && this.audioManager.isBluetoothScoAvailableOffCall()) {
            logDebug("bluetooth device connectend and SCO available - starting bluetooth SCO "
                    + "and swapping to bluetooth stream");
            this.audioManager.startBluetoothSco();
        } else {
            logDebug("bluetooth device not found or SCO not available - "
                    + "swapping to voice call stream");
        }
    }

    /**
     * Registration used the application context taken in the constructor. After stop the adapter
     * is null, so the Bluetooth headset check answers false.
     */
    public void stop(Context deregisterContext) {
        // Reset audio output
        logDebug("stopping");
        this.audioManager.stopBluetoothSco();
        this.unregisterReceivers(deregisterContext);
        this.bluetoothHeadset = null;
        this.bluetoothAdapter = null;
    }

    /**
     * Each change of the observable runs ForegroundCallback with this helper.
     */
    private void bindForegroundCallback(ObservableBoolean foregroundObservable) {
        foregroundObservable.addOnPropertyChangedCallback(new ForegroundCallback(this));
    }

    @Override
    public void onHeadsetPlugged(boolean plugged) {
        logDebug("headset changed - headset connected: " + plugged);
        this.headsetConnected = plugged;
        // Plugging in turns the speaker off because headsetConnected is now true. Unplugging turns
        // the speaker on unless audio is muted, then re-sends both mute states and reapplies the
        // volume.
        if (plugged) {
            this.updateSpeakerphone();
        } else {
            this.audioManager.setSpeakerphoneOn(!this.audioMuted);

            // Restore the current mute states
            listener.setAudioMuted(audioMuted);
            listener.setMicrophoneMuted(microphoneMuted);
            this.applyAudioVolume();
        }
    }

    @Override
    public void onScoStateChanged(int state) {
        logDebug("SCO audio change: " + state);
        this.scoState = state;
        // CONNECTED records SCO and moves audio off the speaker; CONNECTING waits. Any other state
        // clears scoConnected and turns the speaker on only with no call, no Bluetooth headset and
        // no wired headset. Volume is reapplied in every case.
        if (AudioManager.SCO_AUDIO_STATE_CONNECTED == this.scoState) {
            logDebug("SCO audio connected");
            // record now we're connected
            this.scoConnected = true;
            this.updateSpeakerphone();
        } else if (AudioManager.SCO_AUDIO_STATE_CONNECTING != this.scoState) {
            logDebug("SCO audio disconnected or error");
            // record now disconnect/error was triggered
            this.scoConnected = false;
            // unset SCO state - or failure at this point may cause the app to have no audio
            boolean speakerOn = !isOnCall() && !this.isBluetoothHeadsetConnected()
                    && !this.headsetConnected;
            logDebug("setSpeakerphoneOn: " + speakerOn);
            this.audioManager.setSpeakerphoneOn(speakerOn);
        }
        this.applyAudioVolume();
    }

    /**
     * Turns muting the call while the app is in the background on or off; the resource value is
     * the default.
     */
    public void setEnabled(boolean enabled) {
        this.muteInBackground = enabled;
    }

    /**
     * Stores the state only; nothing is sent to the listener or AudioManager here.
     */
    public void setMuted(boolean muted) {
        this.audioMuted = muted;
        logDebug("set audio - is muted: " + this.audioMuted);
    }

}
