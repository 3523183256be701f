/*
 * Maps a device core count to a VideoConfig; only exact counts of 1 and 2 get the smaller 320x240
 * size.
 */
package com.torbevik.web_rtc.icelink

import fm.icelink.VideoConfig

/**
 * Picks the Icelink VideoConfig based on the device core count.
 */
object VideoConfigFactory {

    private const val SINGLE_CORE = 1
    private const val DUAL_CORE   = 2

    fun create(coreCount: Int): VideoConfig {
        // Any other count, including 0 or a negative value, falls through to 640x480 at 30.
        return when (coreCount) {
            SINGLE_CORE -> {
                val config = VideoConfig(320, 240, 15)
                config
            }
            DUAL_CORE -> {
                val config = VideoConfig(320, 240, 30)
                config
            }
            else -> VideoConfig(640, 480, 30)
        }
    }
}
