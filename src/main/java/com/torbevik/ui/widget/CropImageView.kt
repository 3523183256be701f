/*
 * setCropOffset and setFrame both rebuild the image matrix, so a new offset or a new size is
 * applied at once. The MATRIX scale type set in init makes the view draw through that matrix.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that scales its image to cover the view, like centerCrop, then shifts it by a crop
 * offset given as fractions of the view's width and height.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var offsetX = 0f
    private var offsetY = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setCropOffset(x: Float, y: Float) {
        offsetX = x
        offsetY = y
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    private fun updateMatrix() {
        // With no drawable or no usable size, the matrix is left as it was.
        val image = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        if (viewWidth <= 0 || viewHeight <= 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // The larger factor makes the image cover both sides. A 100x50 image in a 200x200 view
        // scales by max(2, 4) = 4 to 400x200, sits at x = (200-400)/2 = -100, and is then moved by
        // offsetX*200.
        val scale = maxOf(viewWidth / image.intrinsicWidth, viewHeight / image.intrinsicHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            (viewWidth - image.intrinsicWidth * scale) / 2 + offsetX * viewWidth,
            (viewHeight - image.intrinsicHeight * scale) / 2 + offsetY * viewHeight
        )
        imageMatrix = matrix
    }
}
