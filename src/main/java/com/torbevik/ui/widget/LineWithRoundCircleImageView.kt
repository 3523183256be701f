/*
 * Draws, behind the circular image, a horizontal line across the view's middle that rises into a
 * half-oval arch, with an optional fill under the line and inside the arch. init reads line color,
 * line width and fill color from styled attributes once; onDraw draws these shapes and then lets
 * CircleImageView draw the image on top.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import com.torbevik.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.min

class LineWithRoundCircleImageView : CircleImageView {

    private var newCanvasRect: Rect? = null

    /**
     * Equals the stroke width and is taken off both sides of the smaller dimension when the arch
     * radius is computed.
     */
    private var offset: Float = 0f
    private val paint = Paint()
    private val rectF = RectF()
    private var fillPaint: Paint? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )  {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        context?.obtainStyledAttributes(attrs, R.styleable.LineWithRoundCircleImageView)?.let { obtains->
            paint.color = obtains.getColor(R.styleable.LineWithRoundCircleImageView_lrci_line_color, Color.TRANSPARENT)
            paint.strokeWidth = obtains.getDimension(R.styleable.LineWithRoundCircleImageView_lrci_line_width, 5f)
            val fillColor = obtains.getColor(R.styleable.LineWithRoundCircleImageView_lrci_fill_color, Color.TRANSPARENT)

            // The fill paint exists only for a non-transparent color; while it is null, onDraw
            // skips the fill.
            if (fillColor != Color.TRANSPARENT) {
                fillPaint = Paint().apply {
                    color = fillColor
                    isAntiAlias = true
                    style = Paint.Style.FILL

                }
            }

            obtains.recycle()
        }
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE

        offset = paint.strokeWidth
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.save()
        newCanvasRect = canvas?.clipBounds
        // A negative inset grows the clip by paddingTop at both top and bottom.
        newCanvasRect?.inset(0, -paddingTop)

        try {
            // Canvas rejects REPLACE with IllegalArgumentException on newer Android versions;
            // INTERSECT then only keeps the existing clip and can't enlarge it.
            canvas?.clipRect(newCanvasRect, Region.Op.REPLACE)
        } catch (e: IllegalArgumentException) {
            canvas?.clipRect(newCanvasRect, Region.Op.INTERSECT)
        }

        val w = width.toFloat()
        val h = height.toFloat()
        val cx = w / 2
        val cy = h / 2
        // Example: 200 by 100 with stroke 5 gives r = (100 - 10) / 2 = 45, so the arch spans x 55
        // to 145, peaks at y 0 and meets the lines at cy = 50.
        val r = (min(width, height) - (2 * offset))/2f

        rectF.left = cx - r
        rectF.top = 0f
        rectF.right = cx + r
        rectF.bottom = h

        fillPaint?.let {
            // The rectangle fills the lower half; the arc without center fills the upper half-oval
            // up to its chord.
            canvas?.drawRect(0f, cy, w, h, it)
            canvas?.drawArc(rectF, 180f, 180f, false, it)
        }

        canvas?.drawArc(rectF, 180f, 180f, false, paint)
        canvas?.drawLine(0f, cy, rectF.left, cy, paint)
        canvas?.drawLine(rectF.right, cy, w, cy, paint)

        canvas?.restore()
        super.onDraw(canvas)
    }

}
