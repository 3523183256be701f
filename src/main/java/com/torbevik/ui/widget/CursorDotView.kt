/*
 * Draws a crosshair target: a ring of fixed radius, four lines running from the ring out to the
 * view edges, a filled dot inside the ring and an optional index number. Callers place the target
 * with setPosition using coordinates from 0 to 1, and onDraw maps them to pixels so the ring stays
 * inside the view. After the first placement, each move is animated by a ValueAnimator over
 * animationDotDuration. init sets up both paints once, and onDraw draws every line and the ring
 * twice, shadow paint first, then the dot and text on top.
 */
package com.torbevik.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.dimensToPx

class CursorDotView : View {
    companion object {
        private const val RADIUS_MULTIPLIER = 1f

        /**
         * Default move animation length in milliseconds; setAnimationDotDuration replaces it for
         * one view.
         */
        const val ANIMATION_DOT_DURATION = 1500L
    }

    /**
     * Pixel offsets for the index text: subtracted from x and added to y, so the baseline sits
     * left of and below the centre. init sets both to a quarter of the font size.
     */
    var xDrawTextOffset: Int = 0
    var yDrawTextOffset: Int = 0

    private var targetRect = RectF()
    private val targetPaint = Paint()
    private val targetShadowPaint = Paint()
    private var targetRadius = 0f
    /**
     * Number drawn inside the dot; null draws no text.
     */
    private var currentIndex: Int? = null
    private var xPos = 0f
    private var yPos = 0f
    /**
     * Relative start point for the next animation. It changes only on the first placement and in
     * the last frames of a finished animation.
     */
    private var xPosRelativeOld = 0f
    private var yPosRelativeOld = 0f
    private var xPosRelative = 0f
    private var yPosRelative = 0f
    private var animationDotDuration = ANIMATION_DOT_DURATION
    private var positionAnimator: ValueAnimator? = null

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

    private fun init() {
        // Software rendering lets the shadow layer on targetShadowPaint show on lines and arcs,
        // not only on text.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val targetStrokeWidth = context.resources
            .getDimensionPixelSize(R.dimen.checkup_target_stroke_width).toFloat()

        val typedFontSize = context.dimensToPx(R.dimen.font_medium).toFloat()
        targetPaint.apply {
            strokeWidth = targetStrokeWidth
            color = ContextCompat.getColor(context, R.color.checkup_target_stroke_color)
            isAntiAlias = true
            textSize = typedFontSize
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND

            typeface = Typeface.create(
                ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_thin),
                Typeface.NORMAL
            )
        }

        targetShadowPaint.strokeWidth = targetStrokeWidth
        targetShadowPaint.color = ContextCompat.getColor(context, R.color.checkup_target_stroke_color)
        targetShadowPaint.isAntiAlias = true
        targetShadowPaint.style = Paint.Style.STROKE
        targetShadowPaint.strokeCap = Paint.Cap.ROUND
        // Blur equals the stroke width and the offset is a third of it: a 6 px stroke gives a 6 px
        // blur shifted 2 px right and 2 px down.
        targetShadowPaint.setShadowLayer(
            targetStrokeWidth,
            targetStrokeWidth / 3f,
            targetStrokeWidth / 3f,
            ContextCompat.getColor(context, R.color.checkup_target_shadow_color)
        )

        targetRadius = context.resources.getDimensionPixelSize(R.dimen.checkup_target_radius).toFloat()
        // For example, a 40 px font gives offsets of 10 px, which roughly centres a single digit
        // on the dot.
        xDrawTextOffset = typedFontSize.toInt() / 4
        yDrawTextOffset = xDrawTextOffset
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Maps 0..1 to targetRadius..width-targetRadius. With width 500, radius 20 and relative
        // 0.5: 20 + 460 * 0.5 = 250.
        xPos = targetRadius + (width - targetRadius * 2) * xPosRelative
        yPos = targetRadius + (height - targetRadius * 2) * yPosRelative

        targetRect.left = xPos - targetRadius
        targetRect.top = yPos - targetRadius
        targetRect.right = xPos + targetRadius
        targetRect.bottom = yPos + targetRadius

        // Each segment stops at the ring's edge, so the lines never cross into the dot.
        canvas?.drawLine(0f, yPos, xPos - targetRadius * RADIUS_MULTIPLIER, yPos, targetShadowPaint)
        canvas?.drawLine(
            xPos + targetRadius * RADIUS_MULTIPLIER, yPos,
            width.toFloat(), yPos, targetShadowPaint
        )
        canvas?.drawLine(xPos, 0f, xPos, yPos - targetRadius * RADIUS_MULTIPLIER, targetShadowPaint)
        canvas?.drawLine(
            xPos, yPos + targetRadius * RADIUS_MULTIPLIER,
            xPos, height.toFloat(), targetShadowPaint
        )
        canvas?.drawLine(0f, yPos, xPos - targetRadius * RADIUS_MULTIPLIER, yPos, targetPaint)
        canvas?.drawLine(
            xPos + targetRadius * RADIUS_MULTIPLIER, yPos, width.toFloat(),
            yPos, targetPaint
        )
        canvas?.drawLine(xPos, 0f, xPos, yPos - targetRadius * RADIUS_MULTIPLIER, targetPaint)
        canvas?.drawLine(
            xPos, yPos + targetRadius * RADIUS_MULTIPLIER, xPos,
            height.toFloat(), targetPaint
        )

        // The ring is drawn after the lines so it sits on top of them.
        canvas?.drawArc(targetRect, 0f, 360f, false, targetShadowPaint)
        canvas?.drawArc(targetRect, 0f, 360f, false, targetPaint)

        // draw circle
        targetPaint.color = BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
        // targetPaint is reused for the fill, so its colour and style are switched here.
        targetPaint.style = Paint.Style.FILL
        canvas?.drawCircle(
                targetRect.left + targetRadius, targetRect.top + targetRadius,
                targetRadius, targetPaint
        )

        // The stroke style and colour are restored because the text below and the next onDraw
        // expect them.
        targetPaint.style = Paint.Style.STROKE
        targetPaint.color = ContextCompat.getColor(context, R.color.checkup_target_stroke_color)

        if (currentIndex != null) {
            canvas?.drawText(
                    currentIndex.toString(),
                    xPos - xDrawTextOffset, yPos + yDrawTextOffset, targetPaint
            )
        }
    }

    fun setAnimationDotDuration(duration: Long) {
        this.animationDotDuration = duration
    }

    fun setPosition(x: Float, y: Float, currentIndex: Int?) {
        this.currentIndex = currentIndex
        // The first call, or any call while either old coordinate is exactly 0, jumps to the new
        // point without animating.
        if (xPosRelativeOld == 0f || yPosRelativeOld == 0f) {
            this.xPosRelative = x
            this.yPosRelative = y
            xPosRelativeOld = x
            yPosRelativeOld = y
            invalidate()
            return
        }
        // A running move is cancelled, so only the newest target drives the animation.
        positionAnimator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        positionAnimator = valueAnimator
        valueAnimator.duration = animationDotDuration
        valueAnimator.addUpdateListener { animator ->
            xPosRelative = xPosRelativeOld + (x - xPosRelativeOld) * animator.animatedValue as Float
            yPosRelative = yPosRelativeOld + (y - yPosRelativeOld) * animator.animatedValue as Float

            // Only in the last 1 to 32 ms of play is the current point saved as the start for the
            // next move. A move cancelled earlier leaves the start where it was.
            if (animationDotDuration - animator.currentPlayTime in 1..32) {
                xPosRelativeOld = xPosRelative
                yPosRelativeOld = yPosRelative
            }

            invalidate()
        }
        valueAnimator.start()
    }
}
