package com.torbevik.ui.widget

/**
 * Picks a color for a key from a fixed palette, always the same one for the same key.
 */
class ColorGenerator(private val colors: List<Int>) {

    /**
     * floorMod keeps negative hash codes in range: -3 with 8 colors gives 5. An empty list throws.
     */
    fun getColor(key: Any): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        val TYTO_COLORS = ColorGenerator(listOf(
            0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(), 0xFF8E24AA.toInt(),
            0xFFFB8C00.toInt(), 0xFF00897B.toInt(), 0xFF3949AB.toInt(), 0xFF6D4C41.toInt()
        ))
    }
}
