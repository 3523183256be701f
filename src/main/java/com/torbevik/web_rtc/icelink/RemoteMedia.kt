package com.torbevik.web_rtc.icelink

import android.content.Context
import android.widget.FrameLayout
import fm.icelink.RtcRemoteMedia
import fm.icelink.ViewSink

/**
 * Media of one remote peer, shown through an OpenGL view sink in its own container. The audio
 * stream type is kept for the caller; the IceLink stand-in has no audio sink to hand it to.
 */
class RemoteMedia(
    context: Context,
    val enableSoftwareH264: Boolean,
    disableAudio: Boolean,
    disableVideo: Boolean,
    aecContext: AecContext?,
    val audioStreamType: Int
) : RtcRemoteMedia<FrameLayout>(disableAudio, disableVideo, aecContext) {

    private val container = FrameLayout(context)

    init {
        initialize()
    }

    override fun createViewSink(): ViewSink<FrameLayout> = CustomOpenGlViewSink(container)
}
