/*
 * Image view that switches to the ear-detected drawable after a given delay, the first time
 * setDetected is called.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torbevik.R

class EarCheckupOverlayImageView : AppCompatImageView {

    private var wasDetected: Boolean = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {}

    fun setDetected(delay: Long) {
        // The flag turns later calls into no-ops, so only the first delay counts.
        if (wasDetected) return
        wasDetected = true

        postDelayed({
            // Any exception from setting the image is caught and dropped.
            try {
                setImageResource(R.drawable.ic_ear_detected)
            } catch (e: Exception) {
            }
        }, delay)
    }
}
