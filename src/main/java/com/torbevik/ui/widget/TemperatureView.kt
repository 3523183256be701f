/*
 * Draws a round temperature badge: a filled disc, an arc ring, a white outline and centred text
 * built from either a reading or an error code. The text and error setters turn their value into a
 * display string and pass it to applyText. applyText builds a StaticLayout with an enlarged
 * leading span and requests a redraw. onSizeChanged rebuilds that layout at the new width, and
 * onDraw paints it last, over the rings.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torbevik.R

class TemperatureView : View {

    private val basePaint = Paint()
    private val progressPaint = Paint()
    private val progressRect = RectF()
    private val borderPaint = Paint()
    private val textPaint = TextPaint()
    /**
     * Rebuilt by applyText on every text or error assignment and by onSizeChanged on resize. It
     * stays null until the first of those, and while it is null onDraw draws no text.
     */
    private var textLayout: StaticLayout? = null

    /**
     * Read only when text is assigned, so changing the unit afterwards does not reformat a value
     * already shown.
     */
    var measurements = Measurements.FAHRENHEIT

    /**
     * Maps a known error code to a localized string. Any other value, including an empty one,
     * becomes "" and still replaces the layout, which clears whatever was shown. Whichever of
     * error and text is assigned last is what the view displays.
     */
    var error = ""
        set(value) {
            field = when (value) {
                TEMPERATURE_ERROR_CANCELED -> context.getString(R.string.TEMPERATURE_CANCELLED)
                TEMPERATURE_ERROR_LOW_VALUE -> context.getString(R.string.LOW)
                TEMPERATURE_ERROR_LOW_AMBIENT_VALUE -> context.getString(R.string.LOW_AMBIENT)
                TEMPERATURE_ERROR_HIGH_AMBIENT_VALUE -> context.getString(R.string.TEMPERATURE_HIGH_AMBIENT)
                TEMPERATURE_ERROR_HIGH_VALUE -> context.getString(R.string.TEMPERATURE_HIGH_)
                TEMPERATURE_ERROR_NOISY_TEMPERATURE -> context.getString(R.string.KEY_REDO_EXAM)
                else -> ""
            }
            applyText(field)
        }

    var text = ""
        set(value) {
            // The state is read at assignment time, so it has to be set before text. In INIT any
            // value is discarded and nothing is shown.
            field = when (state) {
                State.INIT -> ""
                State.MEASURING -> value
                State.MEASURED ->
                    try {
                        // In MEASURED with FAHRENHEIT, "98.6" gives "98.6 ° F"; with CELSIUS,
                        // "36.66" gives "36.7 ° C". String.format uses the default locale, so the
                        // decimal separator may not be a ".".
                        String.format("%.1f ° %s", value.toFloat(), measurements.value)
                    } catch (e: NumberFormatException) {
                        // A value that does not parse as a float, e.g. "--", is shown unchanged
                        // with the unit: "-- ° F".
                        String.format("%s ° %s", value, measurements.value)
                    }
            }
            applyText(text)
        }

    // Progress is currently not applied; the value always stays at its initial one.
    var progress = MIN_PROGRESS
        set(value) {
        }

    /**
     * Changing state alone neither redraws nor reformats anything; it takes effect at the next
     * text or error assignment.
     */
    var state = State.INIT

    /**
     * All three constructors run the same paint setup, so a change to one has to be repeated in
     * the other two. Stroke widths and text size come from dimension resources in pixels.
     */
    constructor(context: Context) : super(context) {
        basePaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.FILL

        progressPaint.color = ContextCompat.getColor(context, R.color.temperature_progress_arc)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.progress_arc_width).toFloat()

        borderPaint.color = Color.WHITE
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.outline_border_width).toFloat()

        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.font_extra_large).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        basePaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.FILL

        progressPaint.color = ContextCompat.getColor(context, R.color.temperature_progress_arc)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.progress_arc_width).toFloat()

        borderPaint.color = Color.WHITE
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.outline_border_width).toFloat()

        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.font_extra_large).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        basePaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.FILL

        progressPaint.color = ContextCompat.getColor(context, R.color.temperature_progress_arc)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.progress_arc_width).toFloat()

        borderPaint.color = Color.WHITE
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.outline_border_width).toFloat()

        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.font_extra_large).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only an existing layout is rebuilt, and it keeps its spanned text. This replaces a
        // layout that applyText built before the first layout pass, while width was still 0.
        textLayout?.let {
            textLayout = StaticLayout(
                it.text,
                textPaint,
                w,
                Layout.Alignment.ALIGN_CENTER,
                1F,
                0F,
                false
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val cx: Float = width.toFloat() / 2
        val cy: Float = height.toFloat() / 2

        val initialRadius = width.toFloat() / 2
        // Insetting by half the stroke keeps each stroke inside the disc. With width 200 and a 10
        // px arc stroke, the disc radius is 100 and the arc is drawn at 95, covering 90 to 100.
        val progressRadius = initialRadius - progressPaint.strokeWidth / 2
        val borderRadius = initialRadius - borderPaint.strokeWidth / 2

        progressRect.set(
            cx - progressRadius,
            cy - progressRadius,
            cx + progressRadius,
            cy + progressRadius
        )

        // Order matters: the fill first, then the arc over it, then the white outline on top.
        canvas?.drawCircle(cx, cy, initialRadius, basePaint)
        canvas?.drawArc(
            progressRect,
            PROGRESS_START_ANGLE,
            getProgressInRadians(),
            false,
            progressPaint
        )
        canvas?.drawCircle(cx, cy, borderRadius, borderPaint)

        textLayout?.let {
            canvas?.run {
                // The text block is moved down by half the difference between the view width and
                // the layout height. For a 200 px view and an 80 px layout it starts at 60.
                translate(0F, (this@TemperatureView.width - it.height) / 2F)
            }
            it.draw(canvas)
        }
    }

    /**
     * The layout width is read from the view at call time, and the layout is rebuilt with the new
     * width when the size changes. The span enlarges the part before the first "." by TEXT_PROPORTION, e.g. "98" in
     * "98.6 ° F". In other states, or when the formatted number has no ".", the whole text is
     * enlarged.
     */
    private fun applyText(text: String) {
        val spannableText = SpannableString(text)
        val proportionEnd = if(state == State.MEASURED)
            text.split(".")[0].length else text.length
        spannableText.setSpan(
            RelativeSizeSpan(TEXT_PROPORTION),
            0,
            proportionEnd,
            0
        )
        // Uses the view's current width. If that is still 0, onSizeChanged rebuilds the layout at
        // the real width.
        textLayout = StaticLayout(
            spannableText,
            textPaint,
            width,
            Layout.Alignment.ALIGN_CENTER,
            1F,
            0F,
            false
        )
        invalidate()
    }

    private fun getProgressInRadians(): Float {
         // Returns a sweep in degrees for drawArc: progress 0..100 maps to 0..360, so 25 gives 90.
         return progress * (360F / MAX_PROGRESS)
    }

    enum class State {
        INIT,
        MEASURING,
        MEASURED
    }

    enum class Measurements(val value: String) {
        CELSIUS("C"),
        FAHRENHEIT("F")
    }

    companion object {
        /**
         * Canvas angles start at three o'clock and grow clockwise, so -90 starts the arc at twelve
         * o'clock.
         */
        private const val PROGRESS_START_ANGLE = -90F
        private const val MAX_PROGRESS = 100F
        private const val MIN_PROGRESS = 0F

        /**
         * Multiplier that RelativeSizeSpan applies to the enlarged part, on top of textPaint's
         * size.
         */
        private const val TEXT_PROPORTION = 1.6F

        // Temperature error controller
        const val TEMPERATURE_ERROR_CANCELED = "CANCELLED"
        const val TEMPERATURE_ERROR_LOW_VALUE = "LOW_TEMPERATURE"
        const val TEMPERATURE_ERROR_LOW_AMBIENT_VALUE = "LOW_AMBIENT_TEMPERATURE"
        const val TEMPERATURE_ERROR_HIGH_AMBIENT_VALUE = "HIGH_AMBIENT_TEMPERATURE"
        const val TEMPERATURE_ERROR_HIGH_VALUE = "HIGH_TEMPERATURE"
        const val TEMPERATURE_ERROR_NOISY_TEMPERATURE = "NOISY_TEMPERATURE"
    }
}
