package com.torbevik.ui.widget.camera.util

/**
 * A width:height ratio kept in lowest terms, so 1920x1440 and 4:3 are the same ratio.
 */
class AspectRatio private constructor(val x: Int, val y: Int) {

    override fun equals(other: Any?): Boolean = other is AspectRatio && other.x == x && other.y == y

    override fun hashCode(): Int = x * 31 + y

    companion object {
        fun of(x: Int, y: Int): AspectRatio {
            // 1920x1440 has gcd 480, giving 4:3, so equals treats it and 4:3 as one ratio.
            val gcd = gcd(x, y)
            return AspectRatio(x / gcd, y / gcd)
        }

        private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    }
}
