/*
 * Loads the two Vidyo native libraries once, when the class is first initialized, and exposes the
 * native video client through `native` methods. The libraries come from the directory held in
 * `VidyoLibraryPath`, or from the default library path when that is null, so the directory must be
 * set before this class is first touched. `initializeVideo` collects a files directory, a config
 * directory, a device identifier and three resource values, then passes them to the native
 * `Construct` and records whether it succeeded. `uninitializeVideo` calls the native `Dispose` and
 * clears that flag.
 */
package com.taldavo.sdk.internal.vidyo;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;

import java.io.File;
import java.util.UUID;

public class VidyoAdapter {

    private static final String LOG_TAG = VidyoAdapter.class.getName();

    /**
     * Returned by `getMaxVolumeLevel`, so callers can scale a volume to the range that
     * `SetSpeakerVolume` is given.
     */
    public static final int MAX_VOLUME_LEVEL = 65535;

    /**
     * Set from the result of `Construct` in `initializeVideo` and reset to false by
     * `uninitializeVideo`.
     */
    private boolean vidyoInitialized = false;

    static {

        AppLogger.debug("VIDEO", LOG_TAG, "static loading vidyo ndk libs");
        // Read once, during class initialization. A later `VidyoLibraryPath.setLibraryDir` call
        // does not affect libraries that are already loaded.
        final String libDir = VidyoLibraryPath.getLibraryDir();
        try {
            if (libDir != null) {
                AppLogger.debug("VIDEO", LOG_TAG, "loading from " + libDir);
                // `System.load` needs an absolute file path, so the full `.so` file names are
                // joined onto the configured directory.
                System.load(libDir + "/libVidyoClientApp.so");
                System.load(libDir + "/libndkVideoClient.so");
            } else {
                // `System.loadLibrary` takes bare names and maps them to platform file names, for
                // example `VidyoClientApp` to `libVidyoClientApp.so`, found in the app's native
                // library directories.
                System.loadLibrary("VidyoClientApp");
                System.loadLibrary("ndkVideoClient");
            }
        } catch (final Exception e) {
            // Exceptions such as a `SecurityException` are logged and then rethrown, so class
            // initialization still fails and the class cannot be used.
            AppLogger.error("VIDEO", LOG_TAG, "error loading vidyo ndk libs", e);
            throw e;
        }

    }

    public VidyoAdapter() {
        AppLogger.info("VIDEO", LOG_TAG, "vidyo adapter constructed");
        // A native call made from the constructor. It works only because the static block has
        // already loaded the libraries.
        AppLogger.info("VIDEO", LOG_TAG, "ndkVideoClient version - " + GetNdkVideoClientVersion());
    }

    /**
     * Returns the app cache directory with a trailing slash, or null when the context reports
     * none. On null, `initializeVideo` falls back to external storage.
     */
    private String getAndroidCacheDir(final Context ctx) {
        final File cacheDirectory = ctx.getCacheDir();
        if (cacheDirectory != null) {
            return cacheDirectory.toString() + "/";
        }
        return null;
    }

    /**
     * Same pattern as the cache directory, for the internal files directory. The null result is
     * logged and passed unchanged to `Construct`.
     */
    private String getAndroidInternalMemDir(final Context ctx) {
        final File filesDirectory = ctx.getFilesDir();
        if (filesDirectory != null) {
            final String fileDir = filesDirectory.toString() + "/";
            AppLogger.debug("VIDEO", LOG_TAG, "file directory = " + fileDir);
            return fileDir;
        } else {
            AppLogger.error("VIDEO", LOG_TAG, "Something went wrong, filesDir is null");
            return null;
        }
    }

    /**
     * Builds `<external storage root>/VidyoMobile/` and creates it if missing. The result of
     * `mkdirs` is not checked, so the path is returned whether or not the directory exists.
     */
    private String getAndroidSDcardMemDir() {
        final File sDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/VidyoMobile");
        sDir.mkdirs();
        return sDir.toString() + "/";
    }

    /**
     * Returns the native `Construct` result. On true, the native client is ready for calls such as
     * `Login`; on false, only an error is logged.
     */
    public boolean initializeVideo(final String envStr, final Activity activity) {
        AppLogger.debug("VIDEO", LOG_TAG, "initializing Vidyo library");

        final String fileDirectory = this.getAndroidInternalMemDir(activity);
        String configDirectory = this.getAndroidCacheDir(activity);
        // Only the config directory has a fallback. The files directory may still be null when it
        // reaches `Construct`.
        if (configDirectory == null) {
            configDirectory = this.getAndroidSDcardMemDir();
        }

        String uniqueID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppLogger.info("VIDEO", LOG_TAG, "Settings Secure ANDROID_ID - " + uniqueID);
        // `ANDROID_ID` is replaced when it is null, equals one fixed value, or is shorter than 15
        // characters. For example, a 16-character id is kept, while a 14-character id gets a fresh
        // random UUID, which then differs on every call.
        if (null == uniqueID || uniqueID.equals("9774d56d682e549c") || uniqueID.length() < 15) {
            uniqueID = UUID.randomUUID().toString();
            AppLogger.info("VIDEO", LOG_TAG, "Overriding unique ID with random UUID - " + uniqueID);
        }

        boolean enableRedirect = activity.getResources().getBoolean(R.bool.awsdk_enable_redirect_vidyo_logs);
        boolean enableWriteLogFile = activity.getResources().getBoolean(R.bool.awsdk_enable_debug_logging);
        final String traceFileNameFull = activity.getResources().getString(R.string.awsdk_vidyo_log_levels_and_categories);
        // The two booleans and the trace string come from SDK resources, so log redirection and
        // log-file writing are set per build, not per call.
        vidyoInitialized = this.Construct(envStr, configDirectory, fileDirectory, uniqueID, activity, traceFileNameFull, enableRedirect, enableWriteLogFile);
        if (!vidyoInitialized) {
            AppLogger.error("VIDEO", LOG_TAG, "Vidyo library failed to initialize!");
        } else {
            AppLogger.debug("VIDEO", LOG_TAG, "initialized Vidyo library");
        }
        return vidyoInitialized;
    }

    public void uninitializeVideo() {
        AppLogger.debug("VIDEO", LOG_TAG, "uninitializing Vidyo library");
        // `Dispose` runs even when `initializeVideo` was never called or failed. The flag is then
        // false either way.
        this.Dispose();
        vidyoInitialized = false;
    }

    public native boolean Construct(String envStr, String configDirectory, String fileDirectory, String appId, Activity act, String traceFileNameFull, boolean enableRedirect, boolean enableWriteLogFile);

    public native void Dispose();

    public native void Resize(int w, int h);

    public native void Render();

    public native void RenderRelease();

    public native void TouchEvent(int type, int x, int y, int pointerId);

    public native void Login(String token, String host, String defaultHost);

    public native void Logout();

    public native void ToggleMicrophone();

    public native void ToggleCamera();

    public native void ToggleSpeaker();

    public native void ToggleParticipantDock();

    public native void LeaveConference();

    public native void EnableAudioAGC(boolean enable);

    public native void SetEchoCancellation(boolean enable);

    public native void MuteMicrophone(boolean mute);

    public native void MuteCamera(boolean mute);

    public native void MuteSpeaker(boolean mute);

    public native int[] GetAlarms();

    public native boolean IsMicrophoneMuted();

    public native boolean IsCameraMuted();

    public native boolean IsSpeakerMuted();

    public native String[] GetParticipantNames();

    public native String[] GetParticipantEntityIds();

    public native int GetParticipantCount();

    public native String GetNdkVideoClientVersion();

    public native void StartConferenceMedia();

    public native void PortalServiceJoinConference(String eventString, boolean audioMute, boolean videoMute, boolean muteSpeaker);

    public native void SetNetworkInterface(String name);

    public native void SetOrientation(int value);

    public native void SetPixelDensity(double pixelDensity);

    public native void SetCameraDevice(int deviceId);

    public native void SetBackgroundColor(int r, int g, int b);

    public native void SetLimitedBandwidth(boolean enable);

    public native void HideToolBar(boolean enable);

    public native void SetPreviewMode(int value);

    public native void SetForceProxyConfiguration(boolean value);

    public native void SetParticipantLimits(int value);

    public native void SetAllowLetterBoxVideoScaling(boolean value);

    public native void DisableAllVideoStreams();

    public native void EnableAllVideoStreams();

    public native void SetSelfViewLoopbackPolicy(int value);

    public native void SetSpeakerVolume(int level);

    public native int GetDockCount();

    public int getMaxVolumeLevel() {
        return MAX_VOLUME_LEVEL;
    }
}
