/*
 * Wraps an auto-fitting TextureView around a CameraController, choosing the camera2-based
 * controller on Lollipop and later and the legacy one otherwise. init must run before anything
 * else, since until then cameraController is null and every forwarding call, including the
 * listener setters, does nothing. Lifecycle, toggle and recording calls go straight to the
 * controller. The view becomes its own surface texture listener only when the controller asks for
 * it through initListener.
 */
package com.torbevik.ui.widget.camera

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.AttributeSet
import android.view.TextureView
import com.torbevik.ui.widget.AutoFitTextureView
import com.torbevik.ui.widget.camera.v21.CameraControllerV21

class CameraView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : AutoFitTextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var cameraController: CameraController? = null

    /**
     * Calling this again replaces the controller, and listeners set on the old controller's
     * CameraListener are not carried over.
     */
    fun init(activity: Activity) {
        @Suppress("DEPRECATION")
        cameraController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraControllerV21(
                    this,
                    activity.windowManager,
                    activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            )
        } else {
            CameraControllerV14(
                    this,
                    activity.windowManager
            )
        }
    }

    fun onResume() {
        cameraController?.onResume()
    }

    fun onPause() {
        cameraController?.onPause()
    }

    fun togglePreview() {
        cameraController?.toggleCamera()
    }

    fun startRecording(filePath: String) {
        cameraController?.startRecording(filePath)
    }

    fun stopRecording() {
        cameraController?.stopRecording()
    }

    /**
     * Listeners are stored in the controller's CameraListener, so they must be set after init.
     */
    fun setOnRecordStartListener(listener: CameraListener.OnRecordStart?) {
        cameraController?.cameraListener?.onRecordStart = listener
    }

    fun setOnRecordStopListener(listener: CameraListener.OnRecordStop?) {
        cameraController?.cameraListener?.onRecordStop = listener
    }

    fun setOnRecordErrorListener(listener: CameraListener.OnRecordError?) {
        cameraController?.cameraListener?.onRecordError = listener
    }

    /**
     * Returns a Configuration orientation constant, not degrees.
     */
    fun orientation(): Int? = context?.resources?.configuration?.orientation

    fun initListener() {
        surfaceTextureListener = this
    }

    /**
     * Width and height are not forwarded; only the fact that the texture is available is reported.
     */
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        cameraController?.onSurfaceAvailable()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, newWidth: Int, newHeight: Int) {
        cameraController?.onSurfaceSizeChanged(newWidth, newHeight)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the camera is not
     * stopped here.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }
}
