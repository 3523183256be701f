/*
 * Drives the legacy android.hardware.Camera API to show a live preview on a CameraView. The
 * preview starts in onResume if the view's texture is ready, or otherwise when the view's listener
 * later calls onSurfaceAvailable. start opens the camera facing cameraType, fills previewSizes,
 * applies a 4:3 preview size, sets the display orientation, attaches the texture and starts the
 * preview. stop and toggleCamera release the camera before anything reopens it. Surface size
 * changes only rebuild the view's transform matrix from the display rotation.
 */
package com.torbevik.ui.widget.camera

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.WindowManager
import com.torbevik.ui.widget.camera.util.AspectRatio
import com.torbevik.ui.widget.camera.util.Size
import com.torbevik.ui.widget.camera.util.SizeMap
import java.io.IOException
import java.util.SortedSet

@Suppress("DEPRECATION")
@SuppressLint("MissingPermission")
class CameraControllerV14(
        private val cameraView: CameraView,
        private val windowManager: WindowManager?
) : CameraController {

    override val cameraListener: CameraListener = CameraListener()
    private var camera: Camera? = null
    /**
     * True from start until stop; adjustCameraParameters uses it to pause the preview while
     * parameters change.
     */
    private var showingPreview: Boolean = false
    /**
     * Parameters read from the opened camera; the chosen preview size is written here and pushed
     * back with setParameters.
     */
    private var cameraParameters: Camera.Parameters? = null

    private var cameraType = CameraType.BACK
    /**
     * Reused by the search in openCamera, so after a match it describes the opened camera;
     * calcDisplayOrientation reads its facing and orientation.
     */
    private val cameraInfo = Camera.CameraInfo()

    /**
     * Only preview sizes of this ratio are considered when one is chosen.
     */
    private var aspectRatio = AspectRatio.of(4, 3)
    private val previewSizes = SizeMap()

    override fun onResume() {
        if (cameraView.isAvailable) {
            start()
        } else {
            // The texture is not ready yet, so the view's listener is registered; its
            // onSurfaceTextureAvailable calls onSurfaceAvailable, which starts the camera.
            cameraView.initListener()
        }
    }

    override fun onPause() {
        stop()
    }

    override fun toggleCamera() {
        // The current camera is released before the other facing is opened, because openCamera
        // looks up the camera by cameraType.
        stop()
        cameraType = if (cameraType === CameraType.FRONT) CameraType.BACK else CameraType.FRONT
        start()
    }

    override fun startRecording(filePath: String) {
        TODO("not implemented")
    }

    override fun stopRecording() {
        TODO("not implemented")
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        configureTransform(width, height)
    }

    override fun onSurfaceAvailable() {
        start()
    }

    private fun setUpPreview() {
        try {
            // The cast throws if the view has no texture yet; an IOException is caught and
            // ignored.
            camera?.setPreviewTexture(cameraView.surfaceTexture as SurfaceTexture)
        } catch (ignore: IOException) {
        }
    }

    private fun start(): Boolean {
        openCamera()
        // Set even when no camera matched and camera stays null, in which case startPreview below
        // is skipped.
        showingPreview = true
        camera?.startPreview()
        return true
    }

    private fun stop() {
        // Preview is stopped before release; with no open camera, both calls do nothing.
        camera?.stopPreview()
        showingPreview = false
        releaseCamera()
    }

    private fun openCamera() {
        // Any camera left open is released first, so two opens never overlap.
        releaseCamera()

        var internalCameraId: Int? = null
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            // Any facing other than back counts as FRONT; the first camera with the wanted facing
            // wins.
            val camera_type = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) CameraType.BACK else CameraType.FRONT
            if (cameraType === camera_type) {
                internalCameraId = i
                break
            }
        }

        // When no camera has the wanted facing, camera stays null, and parameters and sizes keep
        // their previous values.
        if (internalCameraId != null) {
            camera = Camera.open(internalCameraId)
            cameraParameters = camera?.parameters
            // Supported preview sizes
            previewSizes.clear()
            // The size list is rebuilt from scratch for each opened camera.
            for (size in cameraParameters?.supportedPreviewSizes ?: emptyList()) {
                previewSizes.add(Size(size.width, size.height))
            }

            adjustCameraParameters()
            camera?.setDisplayOrientation(calcDisplayOrientation())
            setUpPreview()
        }

    }

    private fun releaseCamera() {
        if (camera != null) {
            camera?.release()
            camera = null
        }
    }

    private fun adjustCameraParameters() {
        // The !! throws when SizeMap returns null for the current aspect ratio or when no size is
        // chosen.
        val sizes = previewSizes.sizes(aspectRatio)!!
        val size = choosePreviewSize(sizes)!!

        // Always re-apply camera parameters
        if (isLandscape()) {
            // Sizes are passed as given in landscape and with width and height swapped in
            // portrait, so 1280x960 becomes 960x1280.
            cameraView.setAspectRatio(size.width, size.height)
        } else {
            cameraView.setAspectRatio(size.height, size.width)
        }

        // While a preview is running, it is stopped around setParameters and restarted afterwards.
        if (showingPreview) {
            camera?.stopPreview()
        }

        cameraParameters?.setPreviewSize(size.width, size.height)
        camera?.setParameters(cameraParameters)

        if (showingPreview) {
            camera?.startPreview()
        }
    }

    private fun choosePreviewSize(sizes: SortedSet<Size>): Size? {
        // Before the view has a texture its size is unknown, so the first size in set order is
        // used; an empty set makes first throw.
        if (!cameraView.isAvailable) {
            return sizes.first()
        }

        var desiredWidth = cameraView.width
        var desiredHeight = cameraView.height

        // In landscape, the view's height is compared with size widths and its width with size
        // heights.
        if (isLandscape()) {
            desiredWidth = cameraView.height
            desiredHeight = cameraView.width
        }

        // Take the first size that covers the view; if none does, the last one
        var result: Size? = null
        for (size in sizes) {
            if (desiredWidth <= size.width && desiredHeight <= size.height) {
                return size
            }
            result = size
        }

        return result
    }

    private fun calcDisplayOrientation(): Int {
        val rotation = getRotationDegrees()

        // For the front camera, orientation and rotation are added and the sum is negated, so
        // orientation 270 with rotation 0 gives (360 - 270) % 360 = 90. For the back camera,
        // orientation 90 with rotation 90 gives (90 - 90 + 360) % 360 = 0.
        return if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + rotation) % 360) % 360
        } else {
            (cameraInfo.orientation - rotation + 360) % 360
        }
    }

    private fun isLandscape(): Boolean {
        val rotation = getRotationDegrees()
        return rotation == 90 || rotation == 270
    }

    private fun getRotationDegrees(): Int {
        // Without a window manager, the display counts as unrotated, so isLandscape returns false.
        if (windowManager == null) return 0

        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Without a window manager, no transform is set at all.
        windowManager ?: return

        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()

        // For ROTATION_90 on a 100x50 view, corner (0,0) goes to (0,50), (100,0) to (0,0), (0,50)
        // to (100,50) and (100,50) to (100,0).
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            val width = viewWidth.toFloat()
            val height = viewHeight.toFloat()

            // The four source corners are mapped to the rotated corners of the view, to
            // undo a 90 or 270 degree display rotation.
            matrix.setPolyToPoly(floatArrayOf(0f, 0f,
                    width, 0f,
                    0f, height,
                    width, height), 0,
                    if (Surface.ROTATION_90 == rotation) floatArrayOf(0f,
                            height,
                            0f,
                            0f,
                            width,
                            height,
                            width,
                            0f) else floatArrayOf(width,
                            0f,
                            width,
                            height,
                            0f,
                            0f,
                            0f,
                            height), 0, 4);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, viewWidth / 2f, viewHeight / 2f);
        }

        // For ROTATION_0 the matrix is still the identity, which clears any earlier transform.
        cameraView.setTransform(matrix);

    }

}
