package com.torbevik.ui.widget.camera.util

/**
 * A camera preview size in pixels, ordered by area.
 */
class Size(val width: Int, val height: Int) : Comparable<Size> {

    /**
     * Within one aspect ratio, equal area means equal size, so area alone orders a SizeMap group.
     */
    override fun compareTo(other: Size): Int = width * height - other.width * other.height

    override fun equals(other: Any?): Boolean = other is Size && other.width == width && other.height == height

    override fun hashCode(): Int = width * 31 + height
}
