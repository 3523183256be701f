/*
 * Holds three optional recording callbacks a controller exposes: start, stop with a nullable file
 * path, and error.
 */
package com.torbevik.ui.widget.camera

class CameraListener {
    var onRecordStart: OnRecordStart? = null
    var onRecordStop: OnRecordStop? = null
    var onRecordError: OnRecordError? = null

    interface OnRecordStart {
        fun onStart()
    }

    interface OnRecordStop {
        fun onStop(filePath: String?)
    }

    interface OnRecordError {
        fun onError()
    }
}
