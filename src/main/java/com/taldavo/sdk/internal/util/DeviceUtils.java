package com.taldavo.sdk.internal.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taldavo.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DeviceUtils {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.util.m";

    /**
     * Returns null when the files directory is missing or resolving it throws.
     */
    private File getInternalMemDirFile(Context context) {
        String filesDir;
        try {
            filesDir = getAndroidInternalMemDir(context);
            return new File(filesDir);
        } catch (Exception ep) {
            AppLogger.e(LOG_TAG, "Something went wrong getting the pathDir");
            return null;
        }
    }

    /**
     * Hide keyboard.
     *
     * @param activity the activity
     * @param view     the view
     */
    public void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden from the currently focused view; the view argument is unused.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View thisFocus = activity.getCurrentFocus();
        if (thisFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(thisFocus.getWindowToken(), 0);
        }
    }

    /**
     * Checks whether a wifi or mobile network is connected or connecting.
     */
    public boolean isNetworkAvailable(Context applicationContext) {
        boolean isWifiConnected;
        boolean isMobileConnected;
        ConnectivityManager connMgr = (ConnectivityManager)
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        NetworkInfo mobileNetworkInfo = null;

        if (connMgr != null) {
            networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }

        // Check if wifi or mobile network is available or not. If any of them is
        // available or connected then it will return true, otherwise false;
        isWifiConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        // Connecting counts as available here, unlike isWifiConnected which needs a full
        // connection.
        isMobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting();
        return isWifiConnected || isMobileConnected;
    }

    /**
     * Checks whether a wifi network is connected.
     */
    public boolean isWifiConnected(Context applicationContext) {
        boolean isWifiConnected;
        ConnectivityManager connMgr = (ConnectivityManager)
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        if (connMgr != null) {
            networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }

        // Only an established wifi connection counts, not one still connecting.
        if (networkInfo != null && networkInfo.isConnected()) {
            isWifiConnected = true;
        } else {
            isWifiConnected = false;
        }
        return isWifiConnected;
    }

    /**
     * Vibrates for the configured video console entry length.
     *
     * @param context the context
     */
    public void vibrate(Context context) {
        // Length comes from a resource integer in milliseconds, as Vibrator.vibrate expects.
        int LONG_VIBRATE = context.getResources()
                .getInteger(R.integer.awsdk_video_console_entry_vibrate_length);

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Throws if the device has no vibrator service or the VIBRATE permission is missing.
        v.vibrate(LONG_VIBRATE);
    }

    /**
     * Copies the bundled CA certificates into the internal files directory.
     *
     * @return the path of the copied file, or null if the copy failed
     */
    public String copyCaCertificates(Context context) {
        try (InputStream is = context.getResources().openRawResource(R.raw.ca_certificates)) {
            // A null directory makes the file relative to the process working directory.
            File internalDir = getInternalMemDirFile(context);
            File permCert = new File(internalDir, "ca-certificates.crt");
            // Overwrites any earlier copy on each call.
            try (FileOutputStream fos = new FileOutputStream(permCert)) {
                byte[] buf = new byte[1024];
                int b;
                // Writes only the b bytes read, since the last read may fill part of the buffer.
                while ((b = is.read(buf)) != -1) {
                    fos.write(buf, 0, b);
                }
            }
            return permCert.getPath();
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getAndroidInternalMemDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            // A trailing slash is appended so callers can concatenate file names.
            String pathDir = filesDir.toString() + "/";
            AppLogger.d(LOG_TAG, "file directory = " + pathDir);
            return pathDir;
        } else {
            AppLogger.e(LOG_TAG, "Something went wrong, filesDir is null");
            return null;
        }
    }

    /**
     * Plays a simple tone from the stream (Ringtone) specified
     * Tone ends automatically
     *
     * @param context     the context
     * @param streamValue the int value passed by AudioManager.STREAM_*
     * @see android.media.AudioManager
     */
    public void playSound(Context context, int streamValue) {
        AppLogger.d("AUDIO", LOG_TAG, "Play sound. Stream: " + streamValue);

        try {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final MediaPlayer mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(streamValue);
            // Playback starts only once asynchronous preparation finishes, keeping the caller
            // thread free.
            mPlayer.setOnPreparedListener((mp -> startPlayer(mPlayer, mp)));
            // Releasing on completion frees the native player; nothing else keeps a reference.
            mPlayer.setOnCompletionListener(mp -> releasePlayer(mp));
            mPlayer.setDataSource(context, alert);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            AppLogger.w("AUDIO", LOG_TAG, "Error playing sound");
        }
    }

    private static void startPlayer(MediaPlayer player, MediaPlayer mediaPlayer) {

        player.start();
    }

    private static void releasePlayer(MediaPlayer p) {
        if (p != null) {
            p.stop();
            p.release();
        }
    }


}
