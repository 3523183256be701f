package com.torbevik.utils

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.torbevik.R
import com.torbevik.generated.RingtoneType
import com.torbevik.generated.VibroType
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

/**
 * This class will be used in order to play ringtone
 * Notice: make sure to call free after done with playing
 */
class RingtoneHelper(var context: Context) {
    var vibrator: Vibrator? = null
    var ringtone: Ringtone? = null
    var ringtoneUri: Uri? = null

    /**
     * Stop any current playing ringtone | vibration
     */
    fun stopAll() {
        //stop ringtone
        ringtone?.stop()
        //stop vibration
        vibrator?.cancel()
    }

    /**
     * Free ring media resources
     */
    protected fun free() {
        stopAll()
        ringtone = null
        vibrator = null
        ringtoneUri = null
    }

    /**
     * Plays ring from resources. If needed, will provide vibration as well
     */
    fun playRingtone(allowVibrator: VibroType = VibroType.NONE,
                     ringtoneType: RingtoneType = RingtoneType.NOTIFICATION_SOUND
    ) {
        var uri: Uri? = null
        when (ringtoneType) {
            RingtoneType.NOTIFICATION_SOUND -> {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
            RingtoneType.ANDROID_RINGTONE -> {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            }
            RingtoneType.TORBEVIK_LONG -> {
                uri = FileUtil.getResourceUri(R.raw.join_visit_alert)
            }
            RingtoneType.TORBEVIK_SHORT -> {
                uri = FileUtil.getResourceUri(R.raw.join_visit_alert_short)
            }
            RingtoneType.NONE -> {
                uri = null
            }
        }
        playRingtoneSound(uri, allowVibrator)
    }

    private fun playRingtoneSound(uri: Uri?, allowVibrator: VibroType = VibroType.NONE) {
        val isSilenceMode = isDNDMode()
        val ringerVolume = getRingerVolume()
        // Sound is skipped in do-not-disturb and when the type maps to no uri, but vibration below
        // may still run.
        if (!isSilenceMode && uri != null) {
            initRingtone(uri)
            ringtone?.play()
        }
        // Vibration only runs when the ring stream is muted, do-not-disturb is on, or a call is
        // active; with audible ringer volume outside a call, sound alone is used.
        if (allowVibrator != VibroType.NONE && (ringerVolume <= 0.0 || isSilenceMode || isInCall())) {
            // Do-not-disturb always forces the short pattern, even when the caller asked for the
            // long one.
            val isShort = isSilenceMode || allowVibrator == VibroType.SHORT
            vibrate(isShort)
        }
    }

    private fun initRingtone(uri: Uri) {
        // The same uri reuses the existing ringtone, so replaying after a stop does not create a
        // new one; a different uri frees the old one first.
        if (ringtoneUri != uri) {
            if (ringtone != null) {
                //Note: this should not happen, getting a ringtone when already has ringtone means we do not free after previous playing
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "RingtoneHelper::initRingtone ringtone is not null. Freeing current ringtone")
                // free() also clears vibrator and ringtoneUri, and stops any vibration already
                // running.
                free()
            }
            ringtone = RingtoneManager.getRingtone(context, uri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the ring stream is chosen through audio attributes; older versions
                // use the legacy streamType setter below.
                ringtone?.audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setLegacyStreamType(AudioManager.STREAM_RING).build()
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                //force to play sound in speak if ear is used
                audioManager.isSpeakerphoneOn = true
            } else {
                ringtone?.streamType = AudioManager.STREAM_RING
            }
            // Recorded only after setup so the next call with the same uri skips rebuilding.
            ringtoneUri = uri
        }
    }

    fun continuePlay() {
        ringtone?.play()
    }

    val isPlaying: Boolean
        get() = ringtone?.isPlaying ?: false

    /**
     * This value will be returned on a scale of 0 to 1 (that would be percentage)
     * A value of 0 means the ringer's volume is  0
     *
     * @return the ringer volume
     */
    private fun getRingerVolume(): Double {
        var result: Double
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
        if (currentVolume < 1) {
            result = 0.0
        } else {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
            // Returns exactly 1.0 at max volume; otherwise a fraction, e.g. volume 3 of max 7
            // gives about 0.43.
            if (currentVolume == maxVolume) {
                result = 1.0
            } else {
                result = currentVolume / maxVolume.toDouble()
            }
        }
        return result
    }

    private fun isInCall(): Boolean {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return manager.mode == AudioManager.MODE_IN_CALL
    }

    private fun isDNDMode(): Boolean {
        var interruptionFilter = NotificationManager.INTERRUPTION_FILTER_ALL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing notification service counts as INTERRUPTION_FILTER_NONE, so this method
            // then reports silence; below API 26 it always reports false.
            interruptionFilter = (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.currentInterruptionFilter ?: NotificationManager.INTERRUPTION_FILTER_NONE
        }
        return interruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY || interruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE
    }

    /**
     * This will vibrate the phone
     * Notice: make sure to call free method after done with ringtone
     *
     * @param isShort If true, will create a short vibration, otherwise a longer one
     */
    private fun vibrate(isShort: Boolean) {
        // Alternating off/on durations in milliseconds, starting with a 100 ms delay; the long
        // pattern gives eight 400 ms pulses, the short one two.
        var vibrationPattern: LongArray = longArrayOf(100, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400)
        if (isShort) {
            vibrationPattern = longArrayOf(100, 400, 400, 400)
        }
        // The vibrator is kept in the field so stopAll() can cancel it.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the waveform once without looping.
            vibrator?.vibrate(VibrationEffect.createWaveform(vibrationPattern, -1))
        } else {
            vibrator?.vibrate(vibrationPattern, -1)
        }
    }
}
