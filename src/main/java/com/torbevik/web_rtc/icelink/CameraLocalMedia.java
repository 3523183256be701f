/*
 * Builds the local camera media for an IceLink session. It picks capture sizes and creates a
 * CameraPreview as the on-screen view. Through its factory overrides it hands the base class a
 * CameraSource, a VP8 encoder and an image converter. The encoder and converter can be created in
 * either order, because whichever comes second links the converter into the encoder.
 */
package com.torbevik.web_rtc.icelink;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

import com.torbevik.di.module.WebRtcModule;
import com.torbevik.generated.VP8Params;
import com.torbevik.web_rtc.codec.Vp8Encoder;

import fm.icelink.LayoutScale;
import fm.icelink.VideoConfig;
import fm.icelink.VideoEncoder;
import fm.icelink.VideoFormat;
import fm.icelink.VideoPipe;
import fm.icelink.VideoSource;
import fm.icelink.ViewSink;
import fm.icelink.android.CameraPreview;
import fm.icelink.android.CameraSource;
import fm.icelink.yuv.ImageConverter;

public class CameraLocalMedia extends LocalMedia<View> {

    private static final int DEFAULT_CAMERA_WIDTH = 640;
    private static final int DEFAULT_CAMERA_HEIGHT = 480;
    private static final int DEFAULT_CAMERA_FPS = 30;

    private Vp8Encoder vp8Encoder;
    private CameraPreview viewSink;
    /**
     * Both configs start at 640x480 at 30 fps and are replaced only by initConfig.
     */
    private VideoConfig backVideoConfig = new VideoConfig(DEFAULT_CAMERA_WIDTH, DEFAULT_CAMERA_HEIGHT, DEFAULT_CAMERA_FPS);
    private VideoConfig frontVideoConfig = new VideoConfig(DEFAULT_CAMERA_WIDTH, DEFAULT_CAMERA_HEIGHT, DEFAULT_CAMERA_FPS);
    private VP8Params vp8Params;
    private WebRtcModule.Companion.RemoteType remoteType;
    private ImageConverter myImageConverter;

    public CameraLocalMedia(Context context,
                            boolean audio,
                            boolean video,
                            boolean useHwRendering,
                            AecContext aecContext,
                            WebRtcModule.Companion.RemoteType remoteType,
                            VP8Params vp8Params) {
        super(context, audio, video, useHwRendering, aecContext);
        this.context = context;
        this.remoteType = remoteType;
        this.vp8Params = vp8Params;
        // initConfig and the CameraPreview run before super.initialize() because createVideoSource
        // reads frontVideoConfig and viewSink.
        initConfig();
        viewSink = new CameraPreview(context, LayoutScale.Cover);
        super.initialize();
    }

    @Override
    protected ViewSink<View> createViewSink() {
        // No separate sink is returned; the preview shown to the user comes from viewSink through
        // getView.
        return null;
    }

    @Override
    protected VideoSource createVideoSource() {
        // The source is always configured with frontVideoConfig.
        return new CameraSource(viewSink, frontVideoConfig);
    }

    @Override
    protected VideoEncoder createVp8Encoder() {
        vp8Encoder = new Vp8Encoder(remoteType, vp8Params, true);
        if(myImageConverter != null) {
            vp8Encoder.setImageConverter(myImageConverter);
        }
        return vp8Encoder;
    }

    @Override
    protected VideoPipe createImageConverter(VideoFormat outputFormat) {
        myImageConverter = new ImageConverter(outputFormat);
        if (vp8Encoder != null) {
            vp8Encoder.setImageConverter(myImageConverter);
        }
        return myImageConverter;
    }

    @Override
    public View getView() {
        return viewSink.getView();
    }

    // Uses the camera's own size instead of the default when its aspect ratio is not 4:3
    private void initConfig() {
        // Any failure, including a null size when no camera faces that way or an error opening the
        // camera, leaves the default 640x480 config in place.
        try {
            Camera.Size resolution = getCameraResolution(true);
            // Example: 1280x720 gives 1.777..., not 4/3, so the config becomes 1280x720 at 30 fps.
            // 1600x1200 divides to the same double as 4.0/3.0, so the 640x480 default stays.
            double ratio = resolution.width / (resolution.height * 1.0);
            if (ratio != (4.0 / 3.0)) {
                frontVideoConfig = new VideoConfig(resolution.width, resolution.height, DEFAULT_CAMERA_FPS);
            }
        } catch (Exception ignored) {
        }

        try {
            Camera.Size resolution = getCameraResolution(false);
            double ratio = resolution.width / (resolution.height * 1.0);
            if (ratio != (4.0/3.0)) {
                backVideoConfig = new VideoConfig(resolution.width, resolution.height, DEFAULT_CAMERA_FPS);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens each camera of the requested facing and returns the first supported preview size of
     * the last match, or null when none matches; the camera is released only if getParameters
     * succeeds.
     */
    private Camera.Size getCameraResolution(boolean frontFacing) {
        final int numberOfCameras = Camera.getNumberOfCameras();
        Camera.Size cameraResolution = null;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == (frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                // Camera.open throws if the camera is busy or unavailable. That exception
                // propagates to initConfig, which swallows it.
                Camera camera = Camera.open(i);
                // Only the first entry of the reported list is used, in whatever order the device
                // lists its sizes.
                cameraResolution = camera.getParameters().getSupportedPreviewSizes().get(0);
                camera.release();
            }
        }
        return cameraResolution;
    }
}
