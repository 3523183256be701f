/*
 * Measures to the offered width and a height that keeps the drawable's aspect ratio; without a
 * drawable it measures like a plain ImageView.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ProportionalImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d: Drawable? = getDrawable()
        if (d != null) {
            val width: Int = MeasureSpec.getSize(widthMeasureSpec)
            // Integer math that ignores the height spec: width 300 with a 400 by 200 drawable
            // gives 300 * 200 / 400 = 150.
            val height: Int = width * d.getIntrinsicHeight() / d.getIntrinsicWidth()
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
