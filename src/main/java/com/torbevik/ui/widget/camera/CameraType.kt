/*
 * Camera facing chosen by the controllers; toggleCamera switches between the two values.
 */
package com.torbevik.ui.widget.camera

enum class CameraType {
    FRONT, BACK
}
