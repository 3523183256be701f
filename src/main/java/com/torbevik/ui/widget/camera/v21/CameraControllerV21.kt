/*
 * Drives a camera2 preview and video recording into a CameraView, acting as both the
 * CameraController and the CameraDevice state callback. onResume starts a background handler
 * thread and opens the first camera whose facing matches cameraType, and onOpened stores the
 * device and builds a preview capture session. startRecording rebuilds the session with a
 * MediaRecorder surface that writes to a temporary file at videoPath. stopRecordingVideo rewrites
 * that file to the caller's path with mp4parser and returns to plain preview. A one-permit
 * semaphore keeps openCamera and closeCamera from overlapping, and onPause closes the camera
 * before stopping the background thread.
 */
package com.torbevik.ui.widget.camera.v21

import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.WindowManager
import com.coremedia.iso.IsoFile
import com.coremedia.iso.boxes.TrackBox
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Mp4TrackImpl
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.torbevik.ui.widget.camera.CameraController
import com.torbevik.ui.widget.camera.CameraHelper
import com.torbevik.ui.widget.camera.CameraListener
import com.torbevik.ui.widget.camera.CameraType
import com.torbevik.ui.widget.camera.CameraView
import com.torbevik.utils.FileUtil
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The class registers itself as the state callback in openCamera, so onOpened, onDisconnected and
 * onError below report that open. A null windowManager skips orientation and transform work, and a
 * null cameraManager makes openCamera do nothing.
 */
internal class CameraControllerV21(
    private val cameraView: CameraView,
    private val windowManager: WindowManager?,
    private val cameraManager: CameraManager?,
) : CameraDevice.StateCallback(), CameraController {

    /**
     * Longest side, in pixels, targeted for recorded video; openCamera scales the view size by it
     * before choosing videoSize.
     */
    private val maxDimension = 480.0
    override val cameraListener: CameraListener = CameraListener()
    /**
     * The name is fixed once per controller, so every recording reuses this temporary file, and it
     * is deleted after each stop.
     */
    private val videoPath: String =
        FileUtil.getVideoFilePath(cameraView.context, "torbevik-${System.currentTimeMillis()}.mp4")
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by onPause so the stop that closeCamera triggers discards the partial recording instead
     * of delivering it; onResume clears it.
     */
    private var wasVideoInterrupted = false
    private var cameraDevice: CameraDevice? = null
    private var mediaRecorder: MediaRecorder? = null
    private var isRecordingVideo = false
    /**
     * Destination passed to startRecording; being non-null is what tells stopRecordingVideo that
     * there is a result to deliver.
     */
    private var videoAbsolutePath: String? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Assigned in openCamera; startPreviewOrRecordingVideo and the default argument of
     * configureTransform read it, and reading a lateinit property before assignment throws.
     */
    private lateinit var previewSize: Size
    private lateinit var videoSize: Size
    /**
     * Value of SENSOR_ORIENTATION for the camera being opened; setUpMediaRecorder picks its
     * orientation table from it.
     */
    private var sensorOrientation = 0
    private var cameraType = CameraType.BACK
    /**
     * Held from just before openCamera until a state callback releases it, and by closeCamera for
     * its whole body, so a close waits for a pending open to resolve.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * The background thread must exist before openCamera, because session callbacks and the
     * repeating request run on backgroundHandler. If the surface is not ready, opening is left to
     * onSurfaceAvailable.
     */
    override fun onResume() {
        startBackgroundThread()
        if (cameraView.isAvailable) {
            openCamera()
        } else {
            cameraView.initListener()
        }
        wasVideoInterrupted = false
    }

    /**
     * A recording in progress is reported as an error, not a result, because wasVideoInterrupted
     * is set before closeCamera reaches stopRecordingVideo.
     */
    override fun onPause() {
        if (isRecordingVideo) {
            onVideoError()
        }
        wasVideoInterrupted = true
        closeCamera()
        stopBackgroundThread()
    }

    /**
     * Switches facing by closing the device and reopening with the other CameraType; any recording
     * is stopped through closeCamera.
     */
    override fun toggleCamera() {
        startPreview(if (cameraType == CameraType.FRONT) CameraType.BACK else CameraType.FRONT)
    }

    override fun startRecording(filePath: String) {
        if (isRecordingVideo.not()) {
            startPreviewOrRecordingVideo(filePath)
        }
    }

    override fun stopRecording() {
        stopRecordingVideo()
    }

    override fun onSurfaceAvailable() {
        openCamera()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        configureTransform(width, height)
    }

    /**
     * The permit is released first so a waiting closeCamera can go on; startPreview needs
     * cameraDevice set, and the transform is recomputed from the previewSize just chosen.
     */
    override fun onOpened(camera: CameraDevice) {
        cameraOpenCloseLock.release()
        cameraDevice = camera
        startPreview()
        configureTransform(cameraView.width, cameraView.height)
    }

    /**
     * Drops the device, so later preview and recording calls return early on their null check.
     */
    override fun onDisconnected(camera: CameraDevice) {
        cameraOpenCloseLock.release()
        cameraDevice?.close()
        cameraDevice = null
    }

    /**
     * Handled like onDisconnected; the error code is not inspected.
     */
    override fun onError(camera: CameraDevice, error: Int) {
        cameraOpenCloseLock.release()
        cameraDevice?.close()
        cameraDevice = null
    }

    /**
     * closeCamera waits on the semaphore, so a switch made during a pending open blocks until that
     * open resolves.
     */
    private fun startPreview(cameraType: CameraType) {
        closeCamera()
        this.cameraType = cameraType
        openCamera()
    }

    /**
     * Walks cameraIdList in order, skipping ids facing the other way or lacking a stream
     * configuration map, and configures the first one left. Any exception, including the lock
     * timeout, ends the attempt silently.
     */
    private fun openCamera(width: Int = cameraView.width, height: Int = cameraView.height) {
        val cameraManager = cameraManager ?: return
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics[CameraCharacteristics.LENS_FACING]
                // Skip cameras facing opposite to the selected camera type
                if (facing != null && facing == if (cameraType == CameraType.FRONT) 1 else 0) {
                    continue
                }

                val map =
                    characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP] ?: continue

                sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]
                // Preview size is matched to the full view size, constrained by the recorder size
                // that chooseVideoSize picks.
                previewSize = CameraHelper.chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    width, height,
                    CameraHelper.chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
                )

                // For a 1080x1920 view, scale is min(480/1920, 480/1080) = 0.25, giving a 270x480
                // target for videoSize.
                val scale = min(maxDimension / height, maxDimension / width)
                videoSize = CameraHelper.chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    (width * scale).toInt(), (height * scale).toInt(),
                    CameraHelper.chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
                )
                // Outside landscape, width and height are swapped before being passed as the
                // aspect ratio.
                when (cameraView.orientation()) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        cameraView.setAspectRatio(previewSize.width, previewSize.height)
                    }
                    else -> {
                        cameraView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                }
                configureTransform(width, height)
                // A new recorder per open; closeCamera releases it.
                mediaRecorder = MediaRecorder()
                // The permit is released by onOpened, onDisconnected or onError, or here if the
                // open call throws. Only the first matching camera id is opened.
                if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw RuntimeException("Time out waiting to lock camera opening.")
                }
                try {
                    cameraManager.openCamera(cameraId, this, null)
                } catch (e: Exception) {
                    cameraOpenCloseLock.release()
                    throw e
                }
                // Stops after the first id that passed the checks, even though the open result
                // arrives later through the callbacks.
                break
            }
        } catch (e: Exception) {
            // Intentionally left blank
        }
    }

    private fun startPreview() {
        startPreviewOrRecordingVideo(null)
    }

    /**
     * A null filePath builds a preview-only session; a path adds the recorder surface and starts
     * recording once the session is configured. Returns at once without an open device and an
     * available surface.
     */
    private fun startPreviewOrRecordingVideo(filePath: String?) {
        if (cameraDevice == null || cameraView.isAvailable.not()) {
            return
        }
        videoAbsolutePath = filePath

        try {
            // The old session is closed before a new one with different surfaces is created.
            closePreviewSession()
            if (filePath != null) {
                // Must run before mediaRecorder.surface is read, since the recorder's input
                // surface exists only after prepare.
                setUpMediaRecorder()
            }
            val texture = cameraView.surfaceTexture
            // Buffer size equals previewSize, the same size configureTransform scales against.
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val surfaces = mutableListOf<Surface>()

            // Set up Surface for the camera preview
            val previewSurface = Surface(texture)
            surfaces.add(previewSurface)
            if (filePath != null) {
                // Set up Surface for the MediaRecorder
                val recorderSurface = mediaRecorder!!.surface
                surfaces.add(recorderSurface)
                // Set up capture request
                previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                    CameraDevice.TEMPLATE_RECORD
                ).apply {
                    addTarget(previewSurface)
                    addTarget(recorderSurface)
                }
            } else {
                previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                ).apply {
                    addTarget(previewSurface)
                }
            }

            // Start a capture session
            // Once the session starts, we can update the UI and start recording
            cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    captureSession = cameraCaptureSession
                    updatePreview()
                    if (filePath != null) {
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                // onConfigured ran on the background thread; if captureSession was
                                // replaced or cleared before this main-thread runnable runs, the
                                // recorder is not started for the stale session.
                                if (captureSession !== cameraCaptureSession) return
                                isRecordingVideo = true
                                onVideoStart()
                                mediaRecorder?.start()
                            }
                        })
                    }
                }

                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                    // Intentionally left blank
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            // Intentionally left blank
        }
    }

    /**
     * Issues the builder as a repeating request on the current session; called from onConfigured
     * after captureSession is set.
     */
    private fun updatePreview() {
        if (cameraDevice == null || previewRequestBuilder == null) return
        try {
            setUpCaptureRequestBuilder()
            captureSession?.setRepeatingRequest(
                previewRequestBuilder?.build(), null, backgroundHandler
            )
        } catch (e: Exception) {
            // Intentionally left blank
        }
    }

    private fun setUpCaptureRequestBuilder() {
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_MODE,
            CameraMetadata.CONTROL_MODE_AUTO
        )
    }

    /**
     * Nulling captureSession also makes any pending start-recording runnable fail its identity
     * check.
     */
    private fun closePreviewSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * Each onResume creates a new thread, and stopBackgroundThread ends it.
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread?.looper)
    }

    /**
     * quitSafely lets already queued messages run, and join waits for the thread to end before the
     * references are cleared.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: Exception) {
            // Intentionally left blank
        }
    }

    /**
     * Acquire waits with no timeout for a pending open to release its permit. The recorder is
     * released and nulled before stopRecordingVideo, so that call skips stop and reset, and its
     * final startPreview returns early because cameraDevice is null.
     */
    private fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()
            closePreviewSession()
            cameraDevice?.close()
            cameraDevice = null
            mediaRecorder?.release()
            mediaRecorder = null
            stopRecordingVideo()
        } catch (e: Exception) {
            // Intentionally left blank
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * After an uninterrupted recording with a destination, converts the temporary file and reports
     * the path; in every case it then deletes the temporary file and returns to preview-only mode.
     */
    private fun stopRecordingVideo() {
        isRecordingVideo = false
        mediaRecorder?.apply {
            try {
                // MediaRecorder.stop throws when the recorder was not started or recorded no valid
                // data; that is ignored and reset still runs.
                stop()
            } catch (e: Exception) {
                // Intentionally left blank
            }
            reset()
        }
        // Skipped after onPause and after a plain preview, where videoAbsolutePath is null.
        if (wasVideoInterrupted.not() && videoAbsolutePath != null) {
            fixVideo()
            onVideoRecorded()
        }
        FileUtil.deleteFile(videoPath)
        videoAbsolutePath = null
        // Rebuilds a preview-only session in place of the record session.
        startPreview()
    }

    /**
     * The orientation hint must be set before prepare; display rotation is mapped through the
     * table for a 90 or 270 degree sensor, and other sensor orientations get no hint. Any setup
     * failure goes to onVideoError.
     */
    private fun setUpMediaRecorder() {
        val activity = windowManager ?: return
        val rotation = activity.defaultDisplay.rotation
        when (sensorOrientation) {
            SENSOR_ORIENTATION_DEFAULT_DEGREES ->
                mediaRecorder?.setOrientationHint(CameraHelper.DEFAULT_ORIENTATIONS.get(rotation))
            SENSOR_ORIENTATION_INVERSE_DEGREES ->
                mediaRecorder?.setOrientationHint(CameraHelper.INVERSE_ORIENTATIONS.get(rotation))
        }
        try {
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(videoPath)
                // Setter order follows MediaRecorder's state rules: sources, output format, file,
                // encoding settings and encoders, then prepare last.
                setVideoEncodingBitRate(1300000)
                setVideoFrameRate(16)
                setVideoSize(videoSize.width, videoSize.height)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                prepare()
            }
        } catch (e: Exception) {
            e.toString()
            onVideoError()
        }
    }

    /**
     * Only display rotations of 90 and 270 get scaling and rotation; other rotations apply an
     * identity matrix.
     */
    private fun configureTransform(
        viewWidth: Int,
        viewHeight: Int,
        contentSize: Size = previewSize
    ) {
        val activity = windowManager ?: return
        val rotation = activity.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The buffer rect takes the content height as its width and the content width as its
        // height.
        val bufferRect = RectF(0f, 0f, contentSize.height.toFloat(), contentSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // For a 1920x1080 view and a 1280x720 preview, scale is max(1080/720, 1920/1280) =
            // 1.5.
            val scale = max(viewHeight.toFloat() / contentSize.height, viewWidth.toFloat() / contentSize.width)
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 is 1, giving 90*(1-2) = -90 degrees; ROTATION_270 is 3, giving 90.
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
        cameraView.setTransform(matrix)
    }

    /**
     * Deletes the temporary file before reporting the converted destination path.
     */
    private fun onVideoRecorded() {
        FileUtil.deleteFile(videoPath)
        cameraListener.onRecordStop?.onStop(videoAbsolutePath)
    }

    private fun onVideoStart() {
        cameraListener.onRecordStart?.onStart()
    }

    private fun onVideoError() {
        cameraListener.onRecordError?.onError()
    }

    /**
     * Writes the recording to [videoAbsolutePath], capping an oversized first sample delta
     * of each track. A recording without duration is copied as is.
     */
    private fun fixVideo() {
        // Reads the temporary recording; videoAbsolutePath is only the output.
        val path = videoPath
        val videoFile = File(path)
        val duration = FileUtil.getVideoDuration(cameraView.context, path)
        if (duration > 0) {
            val fileDataSource = FileDataSourceImpl(videoFile)
            val video = IsoFile(fileDataSource)
            val boxes = video.movieBox.getBoxes(TrackBox::class.java)
            for (box in boxes) {
                val sampleBox = box.mediaBox.mediaInformationBox.sampleTableBox.timeToSampleBox
                // Only each track's first time-to-sample entry is checked, and the change is made
                // to the in-memory box that the rebuilt tracks read from.
                val tts = sampleBox.entries[0]
                if (tts.delta > 10000) {
                    tts.delta = 3000
                }
            }
            val movie = Movie()
            for (box in boxes) {
                // Each track is built from its modified TrackBox and named from the data source
                // string and its track id.
                movie.addTrack(Mp4TrackImpl(fileDataSource.toString() + "[" + box.trackHeaderBox.trackId + "]", box))
            }
            // Copies the movie header matrix so the rotation from setOrientationHint carries over
            // into the rebuilt file.
            movie.matrix = video.movieBox.movieHeaderBox.matrix
            val out = DefaultMp4Builder().build(movie)
            // Mode "rw" creates the destination if it is missing; the channel is closed after
            // writing.
            val fixedFile = RandomAccessFile(videoAbsolutePath, "rw")
            val fc = fixedFile.channel
            out.writeContainer(fc)
            fc.close()
        } else {
            // Overwrites any existing file at the destination.
            videoFile.copyTo(File(videoAbsolutePath), true)
        }
    }

    companion object {

        /**
         * Sensor orientations that setUpMediaRecorder maps to an orientation table.
         */
        private const val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90

        private const val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
    }
}
