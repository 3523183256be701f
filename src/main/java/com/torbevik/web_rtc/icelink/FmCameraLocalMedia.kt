package com.torbevik.web_rtc.icelink

import android.content.Context
import android.view.View
import fm.icelink.LayoutScale
import fm.icelink.VideoSource
import fm.icelink.ViewSink
import fm.icelink.android.CameraPreview
import fm.icelink.android.CameraSource

/**
 * IceLink's own camera local media: the camera preview is the local view, and the capture size
 * and rate follow the device's core count.
 */
class FmCameraLocalMedia(
    context: Context,
    enableSoftwareH264: Boolean,
    disableAudio: Boolean,
    disableVideo: Boolean,
    aecContext: AecContext?
) : LocalMedia<View>(context, enableSoftwareH264, disableAudio, disableVideo, aecContext) {

    private val preview = CameraPreview(context, LayoutScale.Contain)

    /**
     * Runs after preview is assigned, since Kotlin runs initializers in declaration order;
     * createVideoSource and getView read it.
     */
    init {
        initialize()
    }

    /**
     * No sink: the camera preview view itself shows the local video.
     */
    override fun createViewSink(): ViewSink<View>? = null

    override fun createVideoSource(): VideoSource =
        CameraSource(preview, VideoConfigFactory.create(Runtime.getRuntime().availableProcessors()))

    override fun getView(): View = preview.view
}
