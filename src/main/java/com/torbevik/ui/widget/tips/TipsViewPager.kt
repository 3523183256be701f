package com.torbevik.ui.widget.tips

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

/**
 * The tips pager: a ViewPager whose page scroll animation can be slowed down by a factor.
 */
class TipsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Created before init puts it in place of ViewPager's scroller; factor 1.0 keeps ViewPager's
     * own durations.
     */
    private val scroller = FactorScroller(context)

    init {
        // ViewPager keeps its scroller in a private field; it is replaced by one that scales durations.
        ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(this, scroller)
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller.factor = factor
    }

    private class FactorScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var factor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Scales and truncates: factor 2.5 turns 250 ms into 625 ms; a factor below 1 speeds
            // the scroll up.
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }
}
