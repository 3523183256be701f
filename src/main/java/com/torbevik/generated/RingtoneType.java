/*
 * Lists the ringtone choices: no sound, the platform ringtone, a notification sound, and a short
 * and a long custom tone.
 */
package com.torbevik.generated;

public enum RingtoneType {
    NONE,
    ANDROID_RINGTONE,
    NOTIFICATION_SOUND,
    TORBEVIK_SHORT,
    TORBEVIK_LONG,
}
