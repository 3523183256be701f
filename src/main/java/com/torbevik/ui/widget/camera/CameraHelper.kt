package com.torbevik.ui.widget.camera

import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import java.util.Collections

object CameraHelper {

    /**
     * Given `choices` of `Size`s supported by a camera, chooses the smallest one whose
     * is at least as large as the respective texture view size, that is at most 1080 wide,
     * and whose aspect ratio matches with the specified value. If such a size
     * doesn't exist, choose the largest one that is at most 1080 wide,
     * and whose aspect ratio matches with the specified value.
     *
     * @param choices           The list of sizes that the camera supports for the intended output
     * class
     * @param textureViewWidth  The width of the texture view relative to sensor coordinate
     * @param textureViewHeight The height of the texture view relative to sensor coordinate
     * @param aspectRatio       The aspect ratio
     * @return The optimal `Size`, or an arbitrary one if none were big enough
     */
    @Suppress("unused")
    fun chooseOptimalSize(choices: Array<Size>, textureViewWidth: Int, textureViewHeight: Int, aspectRatio: Size): Size {

        // Collect the sizes whose aspect ratio matches with the specified value, and
        // of those the ones that are at least as big as the texture view.
        val aspectRatioChoices = choices.filter {
            // The ratio test uses integer division, so sizes are kept only when the height equals
            // the truncated value.
            it.height == it.width * aspectRatio.height / aspectRatio.width && it.width <= 1080
        }
        val bigEnough = aspectRatioChoices.filter { it.width >= textureViewWidth && it.height >= textureViewHeight }

        // Pick the smallest of those big enough. If there is no one big enough, pick the
        // largest of those not big enough.
        return when {
            // Areas are compared as Long so that width times height cannot overflow Int.
            bigEnough.isNotEmpty() -> Collections.min(bigEnough) { o1, o2 -> java.lang.Long.signum(o1.width.toLong() * o1.height - o2.width.toLong() * o2.height) }
            aspectRatioChoices.isNotEmpty() -> Collections.max(aspectRatioChoices) { o1, o2 -> java.lang.Long.signum(o1.width.toLong() * o1.height - o2.width.toLong() * o2.height) }
            else -> {
                // This throws when choices is empty.
                choices[0]
            }
        }
    }

    /**
     * Given `choices` of `Size`s supported by a camera, chooses the first 4:3 one that
     * is at most 1080 wide, or the last choice if there is none
     */
    fun chooseVideoSize(choices: Array<Size>): Size {
        // For example, 960x720 matches because 720 * 4 / 3 = 960. An empty array throws.
        return choices.firstOrNull { it.width == it.height * 4 / 3 && it.width <= 1080 }
                ?: choices[choices.size - 1]
    }


    /**
     * These tables map a display rotation to degrees for a sensor at
     * SENSOR_ORIENTATION_DEFAULT_DEGREES or INVERSE_DEGREES.
     */
    val DEFAULT_ORIENTATIONS = SparseIntArray().apply {
        append(Surface.ROTATION_0, 90)
        append(Surface.ROTATION_90, 0)
        append(Surface.ROTATION_180, 270)
        append(Surface.ROTATION_270, 180)
    }
    val INVERSE_ORIENTATIONS = SparseIntArray().apply {
        append(Surface.ROTATION_0, 270)
        append(Surface.ROTATION_90, 180)
        append(Surface.ROTATION_180, 90)
        append(Surface.ROTATION_270, 0)
    }

    /**
     * Orientation of the camera sensor
     */
    const val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
    const val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
}
