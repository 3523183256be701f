/*
 * Keeps the changeable audio and video state of a call in memory: a status code, mute flags for
 * mic, speaker and camera, four volume levels, routing flags, and telephony, video and camera
 * values. Callers build it with the four volumes and then update single fields through setters.
 * Only setStatus and setSpeakerMuted also write to the log. The status is an index into a fixed
 * name table, which is used only for log text, and toString gives a one-line dump for debugging.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.util.AppLogger;

/**
 * The current media status of an audio/video interaction.
 *
 */
public class MediaState extends AbsSDKEntity {

    private static final String LOG_TAG = MediaState.class.getName();

    /**
     * The position in this array is the status code, so setStatus(2) is logged as ACTIVE (2). A
     * code at or past the array length, such as 6, is logged as UNKNOWN.
     */
    private static final String[] statusNames = {"DISABLED", "INITIALIZING", "ACTIVE", "MUTED", "BACKGROUND", "WAITING_FOR_BT"};

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<MediaState> CREATOR = new AbsParcelableEntity.Creator<>(MediaState.class);

    // actual data
    private int status; // index into statusNames
    private boolean micMuted;
    private boolean speakerMuted;
    private boolean cameraMuted;

    private int volume;
    private int headsetVolume;
    private int bluetoothVolume;
    private int speakerVolume;

    private boolean speakerOn;
    private boolean bluetoothActive;
    private int telephonyState;
    private boolean wiredHeadsetConnected;
    private boolean inVisit;

    /**
     * A new instance starts in status 1, which the name table shows as INITIALIZING. Nothing is
     * muted, the speaker is on, no bluetooth or wired headset is set, it is outside a visit, and
     * the telephony state is 0.
     */
    public MediaState(int volume, int headsetVolume, int bluetoothVolume, int speakerVolume) {
        super();
        status = 1;
        micMuted = false;
        speakerMuted = false;
        cameraMuted = false;
        this.volume = -1;
        this.headsetVolume = -1;
        this.bluetoothVolume = -1;
        this.speakerVolume = -1;
        speakerOn = true;
        bluetoothActive = false;
        telephonyState = 0;
        wiredHeadsetConnected = false;
        inVisit = false;

        // The volume fields take the caller's values, replacing the -1 defaults set just above.
        this.volume = volume;
        this.headsetVolume = headsetVolume;
        this.bluetoothVolume = bluetoothVolume;
        this.speakerVolume = speakerVolume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setBluetoothActive(boolean active) {
        bluetoothActive = active;
    }

    public void setInVisit(boolean inVisit) {
        this.inVisit = inVisit;
    }

    public void setMicMuted(boolean muted) {
        micMuted = muted;
    }

    public void setSpeakerMuted(boolean muted) {
        // Logs every call at debug level, including calls that leave the flag unchanged.
        AppLogger.debug("MEDIA", LOG_TAG, "muting speaker - " + muted);
        speakerMuted = muted;
    }

    public void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    public void setWiredHeadsetConnected(boolean connected) {
        wiredHeadsetConnected = connected;
    }

    public int getBluetoothVolume() {
        return bluetoothVolume;
    }

    public int getSpeakerVolume() {
        return speakerVolume;
    }

    public int getStatus() {
        return status;
    }

    public int getHeadsetVolume() {
        return headsetVolume;
    }

    public int getVideoState() {
        return videoState;
    }

    public int getTelephonyState() {
        return telephonyState;
    }

    /**
     * The current camera selection.
     *
     * @return {@code int}
     */
    public int getCurrentCamera() {
        return currentCamera;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isBluetoothActive() {
        return bluetoothActive;
    }

    public boolean isInVisit() {
        return inVisit;
    }

    public boolean isCameraMuted() {
        return cameraMuted;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    public boolean isWiredHeadsetConnected() {
        return wiredHeadsetConnected;
    }

    public void setMuteCamera(boolean muted) {
        cameraMuted = muted;
    }

    /**
     * Stores the code first and then logs it. Codes outside the name table are still stored; only
     * the log line changes to a warning.
     */
    public void setStatus(int s) {
        status = s;
        logStatusChange(s);
    }

    private void logStatusChange(int s) {
        if (s < statusNames.length) {
            AppLogger.debug("AUDIO", LOG_TAG, "Media Status Updated: " + statusNames[s] + " (" + s + ")");
        } else {
            AppLogger.warn("AUDIO", LOG_TAG, "Media Status Updated: UNKNOWN");
        }
    }

    /**
     * Headset volume, speaker volume and video state are not part of this text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Media State - ");
        sb.append("Status: ").append(status);
        sb.append("\tMic Muted: ").append(micMuted);
        sb.append("\tSpeaker Muted: ").append(speakerMuted);
        sb.append("\tCurrent Camera: ").append(currentCamera);
        sb.append("\tCamera Muted: ").append(cameraMuted);
        sb.append("\tVolume: ").append(volume);
        sb.append("\tBlueTooth Volume: ").append(bluetoothVolume);
        sb.append("\tSpeaker On: ").append(speakerOn);
        sb.append("\tBluetooth Active: ").append(bluetoothActive);
        sb.append("\tTelephony State: ").append(telephonyState);
        sb.append("\tWiredHeadset Connected: ").append(wiredHeadsetConnected);
        sb.append("\tIs in Visit: ").append(inVisit);
        return sb.toString();
    }

    public void setBluetoothVolume(int volume) {
        bluetoothVolume = volume;
    }

    public void setCurrentCamera(int i) {
        currentCamera = i;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public void setTelephonyState(int telephonyState) {
        this.telephonyState = telephonyState;
    }

    /**
     * These initializers run on construction, before the constructor body, even though they are
     * declared last. A new instance therefore reports video state 0 and camera 1.
     */
    private int videoState = 0;
    private int currentCamera = 1;
}
