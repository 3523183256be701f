/*
 * setAspectRatio stores the ratio and requests a layout, and onMeasure then shrinks one side of
 * the offered size to keep that ratio. Until a ratio with both parts nonzero is set, the view
 * takes the full size it is offered.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * A TextureView that measures itself to the aspect ratio set with setAspectRatio (the camera
 * preview's), fitting inside the space it is given.
 */
open class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextureView(context, attrs, defStyleAttr) {

    /**
     * A 0 in either part means no ratio is set.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0

    fun setAspectRatio(width: Int, height: Int) {
        require(width >= 0 && height >= 0) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
