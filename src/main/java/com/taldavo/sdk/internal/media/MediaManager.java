/*
 * Drives call audio and the persisted media state for one visit on Android. The constructor builds
 * default volumes, drops stored state saved under a different media id, and registers settings,
 * Bluetooth headset, wired headset and call-state listeners. initialize() then switches the audio
 * mode, restores saved state and requests audio focus. Every later event (focus change, call
 * state, background or foreground, visit start, SCO or headset change) goes through
 * updateMediaStatus, which sets a numeric status. When that status changes, updateMedia pushes
 * mute and volume settings to the MediaListener and the AudioManager. cleanUp undoes the
 * registrations.
 */
package com.taldavo.sdk.internal.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.broadcast.AudioDeviceReceiver;
import com.taldavo.sdk.internal.entity.visit.MediaState;
import com.taldavo.sdk.internal.util.Logger;
import com.google.gson.Gson;

import java.util.List;

/**
 * Manages all core media operations, including, audio volume, camera configuration, etc.
 */
public class MediaManager implements AudioManager.OnAudioFocusChangeListener, BluetoothProfile.ServiceListener, AudioDeviceReceiver.Listener {

    /**
     * A listener implemented by the media layer to receive callbacks of certain interest.
     */
    public interface MediaListener {
        /**
         * Signals the media layer that the media manager is initialized and ready to go.
         */
        void onInitialized();

        /**
         * Sets the speaker muted state.
         *
         * @param mute if true, the speaker will be muted.  if false, it will be unmuted.
         */
        void setSpeakerMuted(boolean mute);

        /**
         * Sets the camera muted state.
         *
         * @param mute if true the camera will be muted.  if false, it will be unmuted.
         */
        void setCameraMuted(boolean mute);

        /**
         * Sets the microphone muted state.
         *
         * @param mute if true the microphone will be muted.  if false, it will be unmuted.
         */
        void setMicMuted(boolean mute);

        void setVolume(int volume);

        /**
         * Receives the stream the hardware volume keys should control: STREAM_VOICE_CALL, or
         * stream 6, the Bluetooth SCO stream.
         */
        void setVolumeControlStream(int streamType);

        /**
         * Receives the fraction computed in notifyVolumeRatio, current volume over the chosen
         * maximum.
         */
        void setVolumeLevel(float volumeRatio);
    }

    static final String LOG_TAG = "com.taldavo.sdk.internal.a.d.d";
    private static final String EXTRA_MEDIA_ID = "mediaId";
    private static final String EXTRA_MEDIA_STATE = "mediaState";

    /**
     * Guards registerReceivers and unregisterReceivers, so calling either twice registers or
     * unregisters only once.
     */
    private boolean receiversRegistered = false;
    /**
     * Last focus value reported by onAudioFocusChange or set by requestAudioFocus. It starts at
     * NONE, so an in-visit manager counts as having no focus, and so as disabled, until focus is
     * requested.
     */
    private int audioFocus = AudioManager.AUDIOFOCUS_NONE;
    /**
     * Raw result of the last requestAudioFocus call; checkAudioFocus retries when this is
     * REQUEST_FAILED.
     */
    private int focusRequestResult;

    /**
     * Loaded from a boolean resource in the constructor; when in the background it picks status 3
     * (muted) over 4 (not muted).
     */
    private boolean muteInBackground = false;
    private boolean inBackground = false;

    /**
     * Filled asynchronously by onServiceConnected after getProfileProxy, and cleared on disconnect
     * or cleanUp; code reading it checks for null.
     */
    private BluetoothHeadset headsetProfile;
    private Gson gson = new Gson();
    /**
     * Null on hardware without Bluetooth; every use checks for null, and cleanUp sets it to null
     * as well.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private ContentObserver settingsObserver = new VolumeChangeObserver(this, new Handler());
    private final BroadcastReceiver headsetReceiver = new AudioDeviceReceiver(this);
    private PhoneStateListener phoneStateListener = new TelephonyStateListener(this);

    private MediaListener mListener;
    /**
     * Created with default volumes by initVolumeLevels, and possibly replaced by the stored JSON
     * in loadMediaState.
     */
    MediaState mediaState;
    private SharedPreferences preferences;

    private final AudioManager audioManager;

    /**
     * Creates a new MediaManager.
     *
     * @param context  the current context.
     * @param mediaId  the current media id.
     * @param listener the current media listener.
     */
    public MediaManager(Context context, String mediaId, MediaListener listener) {
        // Order matters here: initVolumeLevels must create mediaState before registerReceivers
        // writes the telephony state into it.
        Logger.d("MEDIA", LOG_TAG, "creating new media manager.  mediaId = " + mediaId);
        this.mListener = listener;

        this.preferences = context.getSharedPreferences("awsdk.media", Context.MODE_PRIVATE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Resources res = context.getResources();

        initVolumeLevels(res);
        muteInBackground = res.getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);

        String savedMediaId = getSavedMediaId();
        // Stored state belongs to the media id saved with it. When the id is missing or different,
        // both keys are removed, so loadMediaState later finds nothing and the defaults from
        // initVolumeLevels stay in place.
        if (savedMediaId == null || !savedMediaId.equals(mediaId)) {
            Logger.d("MEDIA", LOG_TAG, "clearing media state");
            clearMediaState();
            saveMediaId(mediaId);
        }

        registerReceivers(context);
    }

    /**
     * Registers once per registered period. It watches all system settings for volume changes,
     * requests the headset profile proxy, listens for SCO, headset-connection and wired-plug
     * broadcasts, and listens for call-state changes.
     */
    private void registerReceivers(Context context) {
        if (!receiversRegistered) {
            Logger.d("MEDIA", LOG_TAG, "Receivers not registered. Registering.");
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);

            //Start listening for Headset state changes
            if (bluetoothAdapter != null) {
                // The proxy is not returned here; it arrives later through onServiceConnected,
                // which sets headsetProfile.
                bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
            }

            IntentFilter headsetFilters = new IntentFilter();
            headsetFilters.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            headsetFilters.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            headsetFilters.addAction(Intent.ACTION_HEADSET_PLUG);

            context.registerReceiver(headsetReceiver, headsetFilters);

            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            // Seeds the call state now, so updateMediaStatus and checkAudioFocus have a value
            // before any call-state callback arrives.
            mediaState.setTelephonyState(telephonyManager.getCallState());

            receiversRegistered = true;
        }
    }

    /**
     * Reverses registerReceivers. It also abandons audio focus and puts the audio mode back to
     * MODE_NORMAL, the mode configureAudioManager changed.
     */
    private void unregisterReceivers(Context context) {
        if (receiversRegistered) {
            Logger.d("AUDIO", LOG_TAG, "Un-registering receivers");

            context.unregisterReceiver(headsetReceiver);

            audioManager.abandonAudioFocus(this);

            receiversRegistered = false;
            audioManager.setMode(AudioManager.MODE_NORMAL);

            context.getContentResolver().unregisterContentObserver(settingsObserver);

            if (bluetoothAdapter != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headsetProfile);
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void saveMediaId(String mediaId) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EXTRA_MEDIA_ID, mediaId);
        editor.apply();
    }

    /**
     * Runs from initialize(). It points the volume keys at the current stream, switches to
     * communication mode, restores stored state and applies its voice-call volume. It then
     * requests focus, which either starts media or waits for Bluetooth.
     */
    private void configureAudioManager() {
        Logger.d("AUDIO", LOG_TAG, "Configuring AudioManager");
        Logger.v("AUDIO", LOG_TAG, "Requesting audio stream for volume controls.");
        final int props = getAudioStreamType();

        mListener.setVolumeControlStream(props);

        synchronized (audioManager) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            Logger.v("AUDIO", LOG_TAG, "AudioManager mode set to MODE_IN_COMMUNICATION");

            // Loading happens after the mode switch and before the volume is set, so the restored
            // volume, not the default, is applied to the voice-call stream.
            loadMediaState();
            // initializing
            mediaState.setStatus(1);
            // Status is forced to 1 (initializing) before focus is requested. This way, whatever
            // status was stored in the JSON, updateMediaStatus sees a change when it computes the
            // real status and runs updateMedia.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mediaState.getVolume(), 0);

            Logger.v("AUDIO", LOG_TAG, "Setting AudioManager - Volume: " + mediaState.getVolume());
        }

        requestAudioFocus();
    }

    private void disableAudio() {
        if (mListener != null) {
            Logger.d("AUDIO", LOG_TAG, "Disabling Audio");
            //Signal that audio should be turned, and muted
            mListener.setMicMuted(true);
            mListener.setSpeakerMuted(true);
        }
    }

    /**
     * When a headset is connected and the profile proxy is present, it marks Bluetooth active only
     * once SCO is on; otherwise it starts SCO and leaves the flag unchanged until a later update.
     * Without a headset it clears the flag.
     */
    private void updateBluetoothSco() {
        if (isBluetoothHeadsetConnected() && headsetProfile != null) {
            Logger.d("AUDIO", LOG_TAG, "Bluetooth active and device available");
            //Bluetooth Headset Connected
            if (audioManager.isBluetoothScoOn()) {
                Logger.d("AUDIO", LOG_TAG, "Recording bluetooth state active");
                mediaState.setBluetoothActive(true);
            } else {
                Logger.d("AUDIO", LOG_TAG, "Starting bluetooth SCO");
                audioManager.startBluetoothSco();
            }
        } else {
            Logger.d("AUDIO", LOG_TAG, "Bluetooth not active");
            mediaState.setBluetoothActive(false);
        }
    }

    /**
     * Speakerphone is on only when neither Bluetooth audio nor a wired headset is in use; the flag
     * is mirrored into mediaState so it is persisted with the rest.
     */
    private void updateSpeakerphone() {
        final boolean activateSpeaker = !mediaState.isBluetoothActive() && !mediaState.isWiredHeadsetConnected();
        Logger.d("MEDIA", LOG_TAG, "Attempting to activate device speaker. Activating - " + activateSpeaker);
        audioManager.setSpeakerphoneOn(activateSpeaker);
        mediaState.setSpeakerOn(activateSpeaker);
    }

    /**
     * True when any device connected through the headset profile advertises the AUDIO or TELEPHONY
     * service; false when the profile proxy has not arrived yet.
     */
    private boolean isBluetoothAudioAvailable() {
        boolean headsetCapableDevice = false;

        if (headsetProfile != null) {
            List<BluetoothDevice> devices = headsetProfile.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                final BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO) || bluetoothClass.hasService(BluetoothClass.Service.TELEPHONY)) {
                    headsetCapableDevice = true;
                    break;
                }
            }
        }
        else {
            Logger.w("AUDIO", LOG_TAG, "Missing Bluetooth Profile.");
        }

        Logger.d("AUDIO", LOG_TAG, "Bluetooth audio is available: " + headsetCapableDevice);
        return headsetCapableDevice;
    }

    private boolean isBluetoothHeadsetConnected() {
        // True only when the adapter exists, is enabled and the headset profile reports
        // STATE_CONNECTED.
        boolean bluetoothHeadsetConnected = bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;

        Logger.d("AUDIO", LOG_TAG, "Checking Bluetooth headset connected: " + bluetoothHeadsetConnected);
        return bluetoothHeadsetConnected;
    }

    private boolean isBluetoothHeadsetConnecting() {
        boolean bluetoothHeadsetConnecting = bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothHeadset.STATE_AUDIO_CONNECTING;

        Logger.d("AUDIO", LOG_TAG, "Checking Bluetooth headset connecting: " + bluetoothHeadsetConnecting);
        return bluetoothHeadsetConnecting;
    }

    private String getSavedMediaId() {
        return preferences.getString(EXTRA_MEDIA_ID, null);
    }

    /**
     * A missing or empty stored string leaves the current mediaState untouched; otherwise the
     * whole object is replaced by the parsed JSON.
     */
    private void loadMediaState() {
        final String json = preferences.getString(EXTRA_MEDIA_STATE, null);

        if (!TextUtils.isEmpty(json)) {
            mediaState = gson.fromJson(json, MediaState.class);
            Logger.d("MEDIA", LOG_TAG, "read media state.  json = \n" + json);
        }
    }

    /**
     * Stores the request result but records GAIN in audioFocus whatever that result is. A headset
     * that is connecting, or connected without SCO, puts status 5 (waiting for Bluetooth) and
     * defers onInitialized to onScoStateChanged. Otherwise initialization is signalled at once.
     */
    private void requestAudioFocus() {
        this.focusRequestResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);

        Logger.d("AUDIO", LOG_TAG, "AudioFocus currently set to: " + audioFocus);
        Logger.d("AUDIO", LOG_TAG, "AudioFocus request complete: " + focusRequestResult);
        audioFocus = AudioManager.AUDIOFOCUS_GAIN;

        if (isBluetoothHeadsetConnecting()) {
            Logger.d("AUDIO", LOG_TAG, "Bluetooth connecting. Waiting for Bluetooth.");
            // waiting for bluetooth
            mediaState.setStatus(5);
        } else if (isBluetoothHeadsetConnected() && !audioManager.isBluetoothScoOn()) {
            Logger.d("AUDIO", LOG_TAG, "Bluetooth not started. Starting SCO. Waiting for Bluetooth");
            mediaState.setStatus(5);
            audioManager.startBluetoothSco();
        } else {
            Logger.d("AUDIO", LOG_TAG, "Not waiting for Bluetooth. Updating status and triggering initialized.");
            mListener.onInitialized();
            updateMediaStatus();
        }
    }

    /**
     * Applies the stored volume to stream 6 when Bluetooth is active and its volume was captured,
     * and to STREAM_VOICE_CALL otherwise. Under a can-duck focus loss it caps the level at 2.
     */
    private void applyVolume() {
        final boolean ductVolume = (audioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        final int bluetoothVolume = mediaState.getBluetoothVolume();
        // A Bluetooth volume of -1 is what captureDeviceSettings stores when stream 6 is rejected.
        // In that case the voice-call branch is used even with Bluetooth active.
        final boolean isBluetoothMode = mediaState.isBluetoothActive() && bluetoothVolume != -1;

        if (isBluetoothMode) {
            // Ducking only lowers the level: for example, a stored 5 becomes 2 while ducked, but a
            // stored 1 stays at 1.
            if (ductVolume && bluetoothVolume > 2) {
                Logger.d("AUDIO", LOG_TAG, "Bluetooth Volume Ducked");
                // Setting bluetooth volume (stream 6, bluetooth SCO) to 2
                audioManager.setStreamVolume(6, 2, 0);
            } else {
                Logger.d("AUDIO", LOG_TAG, "Bluetooth Volume Set: " + bluetoothVolume);
                audioManager.setStreamVolume(6, bluetoothVolume, 0);
            }
        } else {
            final int volume = mediaState.getVolume();

            if (ductVolume && volume > 2) {
                Logger.d("AUDIO", LOG_TAG, "Volume Ducked");
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                Logger.d("AUDIO", LOG_TAG, "Volume Set: " + volume);
            }
        }
    }

    /**
     * Update the internal MediaStatus.
     */
    final void updateMediaStatus() {
        // Picks the status: 1 outside a visit; 0 when on a call or without focus; 3 or 4 in the
        // background, depending on muteInBackground; 2 otherwise. For example, in a visit in the
        // foreground with focus LOSS_TRANSIENT, the status is 0.
        Logger.d("MEDIA", LOG_TAG, "updating media status");
        // If a visit is not started currently
        // We want to check the required conditions at a later time to set a proper state
        int status = 1;

        // A can-duck loss still counts as having focus; the ducking itself is handled in
        // applyVolume.
        final boolean hasAudioFocus = audioFocus == AudioManager.AUDIOFOCUS_GAIN
                || audioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;

        // Any call state other than IDLE (ringing or off-hook) counts as being on a call.
        final boolean onTelephoneCall = mediaState.getTelephonyState() != TelephonyManager.CALL_STATE_IDLE;

        if (!mediaState.isInVisit()) {
            Logger.d("MEDIA", LOG_TAG, "not in visit - initializing");
            // initializing
            status = 1;
        } else {
            // In a valid visit, check if audio focus is valid
            // And if we're currently on a phone call
            if (onTelephoneCall || !hasAudioFocus) {
                // We've lost focus or are on a call
                Logger.d("MEDIA", LOG_TAG, "on call, or not valid focused - disabled");
                // disabled
                status = 0;
            } else {
                if (inBackground) {
                    if (muteInBackground) {
                        Logger.d("MEDIA", LOG_TAG, "in background - muted");
                        status = 3;
                    } else {
                        Logger.d("MEDIA", LOG_TAG, "in background - not muted");
                        status = 4;
                    }
                } else {
                    Logger.d("MEDIA", LOG_TAG, "in visit - active");
                    status = 2;
                }
            }
        }

        // updateMedia runs only on a real change, so repeated calls with the same conditions do
        // nothing.
        if (status != mediaState.getStatus()) {
            Logger.d("MEDIA", LOG_TAG, "Updating Media State: " + status);
            mediaState.setStatus(status);
            updateMedia();
        }
    }

    /**
     * Serializes the whole mediaState as JSON under EXTRA_MEDIA_STATE. It is written
     * asynchronously through apply(), and restored by loadMediaState for the same media id.
     */
    private void saveMediaState() {
        final SharedPreferences.Editor editor = preferences.edit();
        final String json = gson.toJson(mediaState);
        editor.putString(EXTRA_MEDIA_STATE, json);
        editor.apply();

        Logger.d("MEDIA", LOG_TAG, "write media state.  json = \n" + json);
    }

    /**
     * Sets the state of the "in visit" media state.
     *
     * @param isInVisit true for "in visit" state, otherwise false.
     */
    public void setInVisit(boolean isInVisit) {
        // Entering a visit while focus is held and no call is active moves the status from 1 to 2,
        // which triggers updateMedia and restores the stored media settings.
        Logger.d("MEDIA", LOG_TAG, "set is in visit - " + isInVisit);
        mediaState.setInVisit(isInVisit);
        updateMediaStatus();
    }

    @Override
    public void onBluetoothStateChanged(int audioState) {
        // Only a connected headset with SCO usable off-call gets SCO started and the volume keys
        // moved to stream 6. Any other state sends the keys back to the voice-call stream.
        if (audioState == BluetoothHeadset.STATE_CONNECTED && audioManager.isBluetoothScoAvailableOffCall()) {
            Logger.d("AUDIO", LOG_TAG, "BlueTooth Device Connected and SCO available. Starting Bluetooth SCO and swapping to BT Stream");
            audioManager.startBluetoothSco();
            // stream 6 is the bluetooth SCO stream
            mListener.setVolumeControlStream(6);
        } else {
            Logger.d("AUDIO", LOG_TAG, "BlueTooth Device not found or SCO not Available. Swapping to Voice Call Stream,");
            mListener.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    /**
     * Captures the current media settings of the devices
     */
    public void captureDeviceSettings() {
        // Reads the live volumes only while full focus is held, so values changed by ducking or
        // another app's focus are not stored.
        if (AudioManager.AUDIOFOCUS_GAIN == audioFocus) {
            mediaState.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));

            try {
                // Stream 6 can be rejected on some devices; -1 then marks the Bluetooth volume as
                // unknown, and applyVolume and onward fall back to the voice-call stream.
                mediaState.setBluetoothVolume(audioManager.getStreamVolume(6));
            } catch (IllegalArgumentException e) {
                Logger.w("AUDIO", LOG_TAG, "Bad Stream type. STREAM_BLUETOOTH_SCO not found. Omitting field");
                mediaState.setBluetoothVolume(-1);
            }

            mediaState.setSpeakerOn(audioManager.isSpeakerphoneOn());

            Logger.d("AUDIO", LOG_TAG, "Captured device media settings");
            Logger.v("AUDIO", LOG_TAG, mediaState.toString());
        }
    }

    /**
     * Checks whether the media manager has audio focus and if not attempt to chechk focus again
     */
    public void checkAudioFocus() {
        Logger.v("AUDIO", LOG_TAG, "Checking AudioFocus. audioRequestStatus: " + focusRequestResult
                + "Current AudioFocus: " + audioFocus + ", TelephonyState: " + mediaState.getTelephonyState());

        // Retries only when the last request failed or focus was lost for good, and only while no
        // call is in progress. A transient loss is left for the system to return.
        if ((AudioManager.AUDIOFOCUS_REQUEST_FAILED == focusRequestResult || AudioManager.AUDIOFOCUS_LOSS == audioFocus)
                && mediaState.getTelephonyState() == TelephonyManager.CALL_STATE_IDLE) {
            Logger.d("AUDIO", LOG_TAG, "AudioFocus inactive. Re-attempting request.");
            requestAudioFocus();
        }
    }

    @Override
    public void onScoStateChanged(int state) {
        // The SCO state is recorded first. While waiting for Bluetooth (status 5), any state other
        // than disconnected ends the wait by signalling onInitialized and recomputing the status.
        mediaState.setVideoState(state);

        // status 5 means waiting for bluetooth
        if (5 == mediaState.getStatus() && state != AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            Logger.d("AUDIO", LOG_TAG, "SCO Audio Changed while waiting for BlueTooth. Updating Media Status and triggering initialized");
            mListener.onInitialized();
            updateMediaStatus();
        } else if (5 != mediaState.getStatus()) {
            Logger.d("AUDIO", LOG_TAG, "SCO Audio Changed. Updating Media");
            updateMedia();
        } else {
            Logger.d("AUDIO", LOG_TAG, "Continuing to wait for bluetooth to connect.");
        }
    }

    /**
     * Switches the media manager's current set camera
     *
     * @param camera the new camera index to be used
     */
    public void switchCamera(int camera) {
        Logger.d("VIDEO", LOG_TAG, "Attempting to switch camera: " + camera);

        // Camera changes are recorded only while active (status 2) with full focus. Choosing a
        // camera also clears the camera mute.
        if (mediaState.getStatus() == 2 && audioFocus == AudioManager.AUDIOFOCUS_GAIN) {
            mediaState.setCurrentCamera(camera);
            mediaState.setMuteCamera(false);

            Logger.d("VIDEO", LOG_TAG, "Current camera updated -> " + mediaState.toString());
        }
    }

    /**
     * Reset the current media preferences for the user
     */
    public void clearMediaState() {
        // Removes both the media id and the stored state, so the next manager clears and reseeds
        // them whatever id it is given.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(EXTRA_MEDIA_ID);
        editor.remove(EXTRA_MEDIA_STATE);
        editor.apply();

        Logger.d("MEDIA", LOG_TAG, "cleared media state.");
    }

    /**
     * Retrieve the current desired stream
     *
     * @return current stream bluetooth of voice_call
     */
    public int getAudioStreamType() {
        // stream 6 is the bluetooth SCO stream
        final int streamType = isBluetoothHeadsetConnected() ? 6 : AudioManager.STREAM_VOICE_CALL;
        // Returns stream 6, the Bluetooth SCO stream, when a headset is connected, and
        // STREAM_VOICE_CALL otherwise; the name is only used for logging.
        String streamTypeName = (streamType == AudioManager.STREAM_VOICE_CALL) ? "STREAM_VOICE_CALL" : "STREAM_BLUETOOTH_SCO";

        Logger.v("AUDIO", LOG_TAG, "Returning requested stream: " + streamTypeName);

        return streamType;
    }

    /**
     * Triggers the initialization of the media manger
     */
    public void initialize() {
        // Call after construction; it does the audio setup, which may end in onInitialized right
        // away or once Bluetooth SCO connects.
        Logger.d("MEDIA", LOG_TAG, "Initializing media manager");
        configureAudioManager();
    }

    /**
     * Retrieve the current volume used by the media manager
     *
     * @return the current volume of the media manager
     */
    public int getVolume() {
        return mediaState.getCurrentCamera();
    }

    /**
     * Retrieve a string description of the current media state
     *
     * @return string description of MediaState
     */
    public String getStateDescription() {
        return mediaState.toString();
    }

    /**
     * Gets the current media status of the manager
     *
     * @return status of video state
     */
    public int getStatus() {
        return mediaState.getStatus();
    }

    /**
     * Retrieves whether or not the focused camera is put on mute
     *
     * @return boolean indicating if focus camera in on mute
     */
    public boolean isCameraMuted() {
        return mediaState.isCameraMuted();
    }

    /**
     * Marks the media manager as running in the background.
     */
    public void setInBackground() {
        Logger.d("DEFAULT", LOG_TAG, "MediaManager setInBackground");
        this.inBackground = true;

        // Settings are captured only when leaving the active status, so the volumes the user set
        // during the visit are stored before the status changes.
        if (mediaState.getStatus() == 2) {
            captureDeviceSettings();
        }

        updateMediaStatus();
    }

    /**
     * Marks the media manager as running in the foreground.
     */
    public void setInForeground() {
        Logger.d("DEFAULT", LOG_TAG, "MediaManager setInForeground");
        // Recomputing the status returns a backgrounded visit from 3 or 4 to 2, which restores the
        // stored mute states through updateMedia.
        this.inBackground = false;

        updateMediaStatus();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Repeated reports of the same focus value are ignored. Otherwise the value is stored and
        // the status recomputed; for example, GAIN to LOSS_TRANSIENT in a visit moves the status
        // from 2 to 0.
        if (audioFocus != focusChange) {
            audioFocus = focusChange;
            String focusChangeString = "UNKNOWN";

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    focusChangeString = "AUDIOFOCUS_GAIN";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    focusChangeString = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    focusChangeString = "AUDIOFOCUS_LOSS_TRANSIENT";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    focusChangeString = "AUDIOFOCUS_LOSS";
                    break;
            }

            focusChangeString = "Audio Focus Change: " + focusChangeString;

            // Values not matched by the switch keep the UNKNOWN label and are logged as a warning
            // instead of a debug line.
            if (focusChangeString.contains("UNKNOWN")) {
                Logger.w("AUDIO", LOG_TAG, focusChangeString);
            } else {
                Logger.d("AUDIO", LOG_TAG, focusChangeString);
            }

            updateMediaStatus();
        }
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Once the headset proxy arrives, SCO is started if a connected device offers audio or
        // telephony and SCO is not yet on, unless the recorded video state is 2.
        if (profile == BluetoothProfile.HEADSET) {
            Logger.i("AUDIO", LOG_TAG, "Bluetooth Headset Profile connected");
            headsetProfile = (BluetoothHeadset) proxy;

            if (isBluetoothAudioAvailable() && !audioManager.isBluetoothScoOn() && 2 != mediaState.getVideoState()) {
                Logger.d("AUDIO", LOG_TAG, "Bluetooth not started. Starting SCO");
                audioManager.startBluetoothSco();
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            Logger.i("AUDIO", LOG_TAG, "Bluetooth Headset Profile disconnected");
            // Clearing the proxy makes isBluetoothAudioAvailable return false and makes
            // updateBluetoothSco treat Bluetooth as inactive.
            headsetProfile = null;
        }
    }

    public void notifyVolumeRatio() {
        // Divides the current volume by the headset volume, or, with Bluetooth active, the
        // Bluetooth volume by the speaker volume; for example, 3 over 6 gives 0.5.
        int inputCurrent = mediaState.getVolume();
        int outputMax = mediaState.getHeadsetVolume();

        if(mediaState.isBluetoothActive()) {
            inputCurrent = mediaState.getBluetoothVolume();
            outputMax = mediaState.getSpeakerVolume();
        }

        // The maximum is turned into a float so the division keeps its fraction instead of
        // truncating; a zero maximum gives Infinity or NaN instead of an exception.
        float ratio = inputCurrent / (outputMax * 1.0f);

        mListener.setVolumeLevel(ratio);
    }

    /**
     * Records whether the camera is muted while media is active.
     *
     * @param muteCamera indicating whether or not I'm transmitting my video
     */
    public void setCameraMuted(boolean muteCamera) {
        Logger.d("VIDEO", LOG_TAG, "Attempting to update camera isMuted: " + muteCamera);

        // As with switchCamera, the mute flag is recorded only while active with full focus; in
        // other states the call is ignored.
        if (mediaState.getStatus() == 2 && audioFocus == AudioManager.AUDIOFOCUS_GAIN) {
            mediaState.setMuteCamera(muteCamera);

            Logger.d("VIDEO", LOG_TAG, "Camera isMuted updated -> " + mediaState.toString());
        }
    }

    /**
     * Causes the media layer to update and apply all the states
     * and sync up with the system.
     */

    public void updateMedia() {
        Logger.d("MEDIA", LOG_TAG, "Starting media update...");
        Logger.v("MEDIA", LOG_TAG, mediaState.toString());

        // Statuses 0, 1 and 5 mute mic and speaker and pass on the camera mute. Status 3 mutes
        // only audio and leaves the camera alone. Statuses 2 and 4 restore every listener setting,
        // route audio and persist the state. Any other value does nothing.
        switch (mediaState.getStatus()) {
            case 0: // disabled
            case 1: // initializing
            case 5: // waiting for bluetooth
                Logger.d("MEDIA", LOG_TAG, "Updating media: Disabling audio and video");
                if (mListener != null) {
                    mListener.setCameraMuted(mediaState.isCameraMuted());
                }
                disableAudio();
                break;
            case 3: // in background, muted
                Logger.d("MEDIA", LOG_TAG, "Updating Media: Disabling audio");
                disableAudio();
                break;
            case 4: // in background, not muted
            case 2: // active
                Logger.d("MEDIA", LOG_TAG, "Media status active / in background. Restoring media...");
                // Listener calls are skipped once cleanUp has cleared it, but the AudioManager
                // routing below still runs.
                if (mListener != null) {
                    mListener.setVolume(mediaState.getCurrentCamera());
                    mListener.setCameraMuted(mediaState.isCameraMuted());
                    mListener.setSpeakerMuted(mediaState.isSpeakerMuted());
                    mListener.setMicMuted(mediaState.isMicMuted());
                }
                applyVolume();
                // Bluetooth must be updated before the speakerphone, because updateSpeakerphone
                // reads the Bluetooth-active flag that updateBluetoothSco sets.
                updateBluetoothSco();
                updateSpeakerphone();
                // State is saved only in the active and background-unmuted statuses, so disabled
                // or waiting states never overwrite the stored settings.
                saveMediaState();
                break;
            default:
                Logger.d("MEDIA", LOG_TAG, "Updating Media: No change");
                break;
        }

        Logger.d("MEDIA", LOG_TAG, "Media updated");
        Logger.v("MEDIA", LOG_TAG, mediaState.toString());
    }

    /**
     * Records the microphone mute state while media is active.
     *
     * @param isMuted indicates if microphone should be on mute
     */
    public void updateMicMute(Boolean isMuted) {
        Logger.d("AUDIO", LOG_TAG, "Updating Mic. isMuted = " + isMuted + " Status: " + mediaState.getStatus());

        // The mic mute is recorded only while active (status 2) and applied to the listener on the
        // next updateMedia.
        if (mediaState.getStatus() == 2) {
            mediaState.setMicMuted(isMuted);

            Logger.d("AUDIO", LOG_TAG, "Recorded Mic State");
            Logger.v("AUDIO", LOG_TAG, mediaState.toString());
        }
    }

    public void cleanUp(Context context) {
        Logger.d("DEFAULT", LOG_TAG, "MediaManager cleanUp");

        // Receivers are unregistered first, while the manager is still whole. Clearing the
        // listener afterwards makes disableAudio and updateMedia skip their listener calls.
        unregisterReceivers(context);

        mListener = null;
        headsetProfile = null;
        bluetoothAdapter = null;
    }

    /**
     * Records the speaker mute state while media is active.
     *
     * @param isMuted indicates if speaker should be on mute
     */
    public void updateSpeakerMute(Boolean isMuted) {
        Logger.d("AUDIO", LOG_TAG, "Updating Speaker. isMuted = " + isMuted + " Status: " + mediaState.getStatus());

        // Like updateMicMute, this only records the speaker mute while active; it is not applied
        // until the next updateMedia.
        if (2 == mediaState.getStatus()) {
            mediaState.setSpeakerMuted(isMuted);

            Logger.d("AUDIO", LOG_TAG, "Recorded Speaker State");
            Logger.v("AUDIO", LOG_TAG, mediaState.toString());
        }
    }

    @Override
    public void onHeadsetPlugged(boolean pluggedIn) {
        // Plugging or unplugging a wired headset reruns updateMedia, which turns the speakerphone
        // off or back on through updateSpeakerphone.
        mediaState.setWiredHeadsetConnected(pluggedIn);
        updateMedia();
    }

    private void initVolumeLevels(Resources resources) {
        // Reads a float ratio from resources and applies it to the maximum of each stream to get
        // the starting volumes.
        TypedValue outValue = new TypedValue();

        resources.getValue(R.dimen.awsdk_initial_audio_level, outValue, true);

        final int maximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        final float initialVolumeRatio = outValue.getFloat();
        // Rounds up, so any non-zero ratio gives at least level 1: for example, a maximum of 7
        // with ratio 0.5 gives ceil(3.5) = 4, and a Bluetooth maximum of 15 gives 8.
        final int initialVolume = (int) Math.ceil(maximumVolume * initialVolumeRatio);
        // stream 6 is the bluetooth SCO stream
        final int maximumBluetoothVolume = audioManager.getStreamMaxVolume(6);
        final int initialBluetoothVolume = (int) Math.ceil(maximumBluetoothVolume * initialVolumeRatio);

        Logger.d("MEDIA", LOG_TAG, "initial audio volume: " + initialVolume + "\n" +
                "max audio volume: " + maximumVolume + "\n" +
                "initial bluetooth audio volume: " + initialBluetoothVolume + "\n" +
                "max bluetooth audio volume: " + maximumBluetoothVolume + "\n");

        // Replaces any existing state. The constructor relies on this running before
        // registerReceivers and before any stored state is loaded.
        mediaState = new MediaState(initialVolume, maximumVolume, initialBluetoothVolume, maximumBluetoothVolume);
    }
}
