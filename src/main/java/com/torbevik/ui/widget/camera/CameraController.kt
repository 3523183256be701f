/*
 * Common contract for camera preview controllers, which CameraView drives through lifecycle calls,
 * surface callbacks and recording requests.
 */
package com.torbevik.ui.widget.camera

interface CameraController {

    val cameraListener: CameraListener

    fun onResume()

    fun onPause()

    fun toggleCamera()

    fun startRecording(filePath: String)

    fun stopRecording()

    fun onSurfaceSizeChanged(width: Int, height: Int)

    fun onSurfaceAvailable()
}
