package com.torbevik.ui.widget.camera.util

import java.util.SortedSet
import java.util.TreeSet

/**
 * Camera sizes grouped by aspect ratio, each group sorted from the smallest area.
 */
class SizeMap {

    private val ratios = HashMap<AspectRatio, SortedSet<Size>>()

    fun add(size: Size) {
        // Grouped by reduced ratio; adding the same size twice keeps one copy.
        ratios.getOrPut(AspectRatio.of(size.width, size.height)) { TreeSet() }.add(size)
    }

    /**
     * Null for a ratio never added.
     */
    fun sizes(ratio: AspectRatio): SortedSet<Size>? = ratios[ratio]

    fun clear() {
        ratios.clear()
    }
}
