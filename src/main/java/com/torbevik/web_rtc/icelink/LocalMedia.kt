package com.torbevik.web_rtc.icelink

import android.content.Context
import fm.icelink.RtcLocalMedia
import fm.icelink.VideoEncoder
import fm.icelink.VideoFormat
import fm.icelink.VideoPipe
import fm.icelink.yuv.ImageConverter

/**
 * Local media of a call: a subclass supplies the view sink and video source; frames are converted
 * by a YUV image converter and encoded with VP8.
 */
abstract class LocalMedia<TView>(
    @JvmField protected var context: Context,
    protected val enableSoftwareH264: Boolean,
    disableAudio: Boolean,
    disableVideo: Boolean,
    aecContext: AecContext?
) : RtcLocalMedia<TView>(disableAudio, disableVideo, aecContext) {

    /**
     * Each call builds a new encoder instance.
     */
    override fun createVp8Encoder(): VideoEncoder = fm.icelink.vp8.Encoder()

    /**
     * A new converter for each requested output format.
     */
    override fun createImageConverter(outputFormat: VideoFormat): VideoPipe = ImageConverter(outputFormat)
}
