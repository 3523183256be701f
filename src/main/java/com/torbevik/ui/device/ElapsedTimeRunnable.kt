/*
 * Shows the task's elapsed seconds, truncated to an integer, as a time label in its TextView.
 */
package com.torbevik.ui.device

import com.torbevik.ui.helper.formatSecondsToTimeLabel

class ElapsedTimeRunnable(private val task: VideoRecordTimerTask) : Runnable {
    override fun run() {
        task.textView.text = task.deviceView.lastElapsedTime.toInt().formatSecondsToTimeLabel()
    }
}
