/*
 * Defines a video player contract with lifecycle hooks for a host's start, resume, pause and stop.
 * It also covers URL or URI sources, start position, current position and controller display, with
 * default timeout and start position.
 */
package com.torbevik.ui.player

import android.net.Uri

interface VideoPlayer {
    companion object {
        const val DEFAULT_TIMEOUT = 3000
        const val DEFAULT_START_POSITION = 0
    }

    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun setStartPosition(startPosition: Int = DEFAULT_START_POSITION)
    fun getCurrentPosition(): Int
    fun setVideoUrl(url: String)
    fun setVideoUri(uri: Uri)
    fun show(timeout: Int = DEFAULT_TIMEOUT)
}
