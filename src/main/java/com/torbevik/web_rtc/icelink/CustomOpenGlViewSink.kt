/*
 * Renders I420 video frames into an OpenGL view placed inside a FrameLayout supplied by the
 * caller. On construction, the sink has the main thread create the OpenGLView, which then replaces
 * the container's children. Each frame passes from doProcessFrame to renderBuffer. Under Contain
 * scale, renderBuffer compares the container and frame sizes with the last ones seen and, only
 * when one changes, resizes the view so its height fills the container, centred with negative
 * margins. Scale and mirroring cannot be changed afterwards.
 */
package com.torbevik.web_rtc.icelink

import android.content.Context
import android.widget.FrameLayout
import fm.icelink.IAction0
import fm.icelink.LayoutFrame
import fm.icelink.LayoutScale
import fm.icelink.VideoBuffer
import fm.icelink.VideoFormat
import fm.icelink.VideoFrame
import fm.icelink.ViewSink
import fm.icelink.android.OpenGLView
import fm.icelink.android.Utility

class CustomOpenGlViewSink(
    private val _viewContainer: FrameLayout,
    viewScale: LayoutScale = LayoutScale.Contain
) :
    ViewSink<FrameLayout>(VideoFormat.getI420()) {
    /**
     * Stays null until the main-thread action in initialize has run, yet getViewScale,
     * setViewScale and renderBuffer dereference it with !!.
     */
    private var _view: OpenGLView? = null
    /**
     * These four fields hold the sizes used for the most recent layout. They start at zero, so the
     * first frame with all sizes positive always triggers a layout.
     */
    var lastContainerWidth = 0;
    var lastContainerHeight = 0;
    var lastFrameWidth = 0;
    var lastFrameHeight = 0;
    override fun getLabel(): String {
        return "Android OpenGL Sink"
    }

    override fun getView(): FrameLayout {
        return _viewContainer
    }

    override fun getViewScale(): LayoutScale {
        return _view!!.scale
    }

    override fun setViewScale(viewScale: LayoutScale) {
        // Only the scale the view was created with is accepted; any other value throws.
        if (viewScale != _view!!.scale) throw RuntimeException("View scale can not be changed.")
    }

    override fun getViewMirror(): Boolean {
        return false;
    }

    override fun setViewMirror(viewMirror: Boolean) {
        throw RuntimeException("View mirroring is not currently supported.");
    }

    private fun initialize(context: Context, viewScale: LayoutScale) {
        Utility.dispatchToMainThread(
            object : IAction0 {
                override fun invoke() {
                    // The view is built with the application context rather than the container's
                    // own context.
                    initialize(
                        OpenGLView(
                            context.applicationContext, viewScale
                        )
                    )
                }
            },
            true
        )
    }

    private fun initialize(view: OpenGLView?) {
        // Both checks run on the calling thread before anything is dispatched.
        if (inputFormat.name != VideoFormat.getI420Name()) throw RuntimeException("Input format must be I420.")

        if (view == null) throw RuntimeException("View cannot be null.")


        Utility.dispatchToMainThread(
            object : IAction0 {
                override fun invoke() {
                    _view = view
                    // Clearing the container first leaves the OpenGL view as its only child.
                    _viewContainer.removeAllViews()
                    _viewContainer.addView(_view)
                }
            },
            true
        )
    }



    init {
        initialize(_viewContainer.context, viewScale)
    }
    override fun doProcessFrame(frame: VideoFrame?, inputBuffer: VideoBuffer) {
        super.doProcessFrame(frame, inputBuffer)
        renderBuffer(inputBuffer)
    }

    override fun renderBuffer(buffer: VideoBuffer) {
        // Read through getViewScale, which asks the view itself.
        val viewScale = viewScale

        if(viewScale == LayoutScale.Contain) {
            val containerWidth = _viewContainer.width
            val containerHeight = _viewContainer.height
            val frameWidth = buffer.width
            val frameHeight = buffer.height

            if (containerWidth > 0 && containerHeight > 0 && frameWidth > 0 && frameHeight > 0) {
                // Skipping unchanged sizes avoids rebuilding the layout on every frame.
                if(containerWidth != lastContainerWidth || containerHeight != lastContainerHeight || frameWidth != lastFrameWidth || frameHeight != lastFrameHeight) {
                    lastContainerWidth = containerWidth;
                    lastContainerHeight = containerHeight;
                    lastFrameWidth = frameWidth;
                    lastFrameHeight = frameHeight;

                    val frameRectangle = LayoutFrame.getScaledFrame(
                        viewScale, containerWidth, containerHeight, frameWidth, frameHeight
                    )

                    val params = _view!!.layoutParams as FrameLayout.LayoutParams

                    // Scale the frame so its height fills the container, centring it with negative margins
                    val scale = containerHeight.toFloat() / frameRectangle.height

                    // Example: for a 1080x1920 container and a 1080x608 frame rectangle, scale is
                    // about 3.158, so the new size is 3410x1920. That gives a start margin of
                    // -1165 and a top margin of 0.
                    val newWidth = (frameRectangle.width * scale).toInt();
                    val newHeight = (frameRectangle.height * scale).toInt();
                    params.width = newWidth
                    params.height = newHeight

                    params.marginStart = -(newWidth - containerWidth)/2
                    params.topMargin = -(newHeight - containerHeight) /2
                    // Setting layoutParams on the main thread makes the view lay itself out again
                    // at the new size.
                    Utility.dispatchToMainThread(object : IAction0 {
                        override fun invoke() {
                            _view!!.layoutParams = params
                        }
                    }, true)
                }
            }
        }

        // Rendering happens for every frame, whatever the scale and whether or not the layout
        // changed.
        _view!!.render(buffer)
    }
}
