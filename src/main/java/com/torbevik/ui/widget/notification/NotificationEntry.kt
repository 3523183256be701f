/*
 * Holds one message with its icon and lifetime. It counts as expired once addedTime plus duration
 * (6000 ms by default) is reached.
 */
package com.torbevik.ui.widget.notification

import androidx.annotation.DrawableRes

data class NotificationEntry(
    val message: String,
    @DrawableRes
    val iconRes: Int,
    val brandIcon: Boolean = false,
    val duration: Long = 6000,
    var addedTime: Long = System.currentTimeMillis()
) {
    fun expired(currentTime: Long): Boolean{
        return addedTime + duration <= currentTime
    }
}
