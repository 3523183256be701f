/*
 * Shows a countdown as a ring that fills clockwise from twelve o'clock. prepare stores the total
 * time and puts the view in INIT. launchCountDown, accepted only from INIT, switches to RUNNING,
 * sets the starting fill and then reposts a Handler task every frame. Each run recomputes the fill
 * from wall-clock time and reports the remaining milliseconds to the listener. When the loop ends,
 * state returns to NONE, and prepare must run again before another launch.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper

class TimeProgressIndicationView : View {

    private var countdownTimeListener: CountdownTimeListener? = null

    /**
     * Interval of the repost loop. It is also added to the elapsed time, so each drawn fill is one
     * frame ahead.
     */
    private val ANIMATION_DELAY = 30L // In milliseconds.

    private val basePaint = Paint()
    private val progressPaint = Paint()
    private val progressRect = RectF()

    private var progress = MIN_PROGRESS

    private var timeToCountdownInMillis = 0

    /**
     * Changed only inside this class: prepare sets INIT, launchCountDown moves INIT to RUNNING,
     * and the loop sets NONE when it ends.
     */
    var state = State.NONE
        private set

    constructor(context: Context) : super(context) {
        val progressWidth =
            context.resources.getDimensionPixelSize(R.dimen.audio_level_indicator_item_progress_width)
                .toFloat()

        // A null branding colour falls back to colorPrimary. This colour goes only to the progress
        // arc; the background ring uses its own resource colour.
        var progressAndBackgroundColor = BrandingHelper.getInstance().getColor("colorBranding")
        if (progressAndBackgroundColor == null) {
            progressAndBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        basePaint.color = ContextCompat.getColor(context, R.color.audio_indicator_bg_color)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.STROKE
        basePaint.strokeWidth = progressWidth

        progressPaint.color = progressAndBackgroundColor
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val progressWidth =
            context.resources.getDimensionPixelSize(R.dimen.audio_level_indicator_item_progress_width)
                .toFloat()

        var progressAndBackgroundColor = BrandingHelper.getInstance().getColor("colorBranding")
        if (progressAndBackgroundColor == null) {
            progressAndBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        basePaint.color = ContextCompat.getColor(context, R.color.audio_indicator_bg_color)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.STROKE
        basePaint.strokeWidth = progressWidth

        progressPaint.color = progressAndBackgroundColor
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val progressWidth =
            context.resources.getDimensionPixelSize(R.dimen.audio_level_indicator_item_progress_width)
                .toFloat()

        var progressAndBackgroundColor = BrandingHelper.getInstance().getColor("colorBranding")
        if (progressAndBackgroundColor == null) {
            progressAndBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        }

        basePaint.color = ContextCompat.getColor(context, R.color.audio_indicator_bg_color)
        basePaint.isAntiAlias = true
        basePaint.style = Paint.Style.STROKE
        basePaint.strokeWidth = progressWidth

        progressPaint.color = progressAndBackgroundColor
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
    }

    /**
     * Clamps a fraction to 0..1 and scales it to 0..1000, so 0.25 becomes 250 and 1.3 becomes
     * 1000.
     */
    private fun setProgress(percent: Float) {
        progress = when {
            percent > 1 -> MAX_PROGRESS
            percent < 0 -> MIN_PROGRESS
            else -> percent * MAX_PROGRESS
        }

        invalidate()
    }

    /**
     * The total is stored even while running, but state and fill are then left alone. The running
     * loop keeps using the time it captured at launch.
     */
    fun prepare(timeInMillis: Int) {
        timeToCountdownInMillis = timeInMillis

        if (state == State.RUNNING)
            return

        state = State.INIT

        setProgress(0F)
    }

    /**
     * Ignored in any state but INIT, so a second launch while running does nothing. A null
     * timeLeftMillis starts from the full prepared time.
     */
    fun launchCountDown(countdownTimeList: CountdownTimeListener?, timeLeftMillis: Int?) {
        if (state != State.INIT)
            return

        countdownTimeListener = countdownTimeList

        state = State.RUNNING

        val timeToCountdownInMillis = (timeLeftMillis ?: this.timeToCountdownInMillis).toLong()

        val currentTimeStart = System.currentTimeMillis()

        // The starting fill is the share of time already used: a total of 10000 with 4000 left
        // gives 0.6, a 216 degree arc.
        setProgress(
            (this.timeToCountdownInMillis - timeToCountdownInMillis).toFloat() /
                    this.timeToCountdownInMillis
        )

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                val timeCountMillis = System.currentTimeMillis() - currentTimeStart

                // Ends one frame before the time is up, with no last fill update or listener call.
                if (timeCountMillis + ANIMATION_DELAY >= timeToCountdownInMillis) {
                    state = State.NONE
                    return
                }

                if (state == State.NONE)
                    return

                // The fill is measured against the time left at launch. With 4000 ms left and 970
                // ms elapsed it is 1000/4000, i.e. 250.
                setProgress((timeCountMillis + ANIMATION_DELAY).toFloat() / timeToCountdownInMillis)

                // Remaining time for this launch, e.g. 4000 - 970 = 3030 ms.
                countdownTimeListener?.onTimeCountChanged(timeToCountdownInMillis - timeCountMillis)

                handler.postDelayed(this, ANIMATION_DELAY)
            }
        }, ANIMATION_DELAY)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val cx: Float = this.width.toFloat() / 2
        val cy: Float = this.height.toFloat() / 2
        val progressRadius: Float = this.width.toFloat() / 2 - progressPaint.strokeWidth / 2

        progressRect.set(
            cx - progressRadius,
            cy - progressRadius,
            cx + progressRadius,
            cy + progressRadius
        )

        // The full background ring is drawn first so the progress arc covers it. Both are inset by
        // half the stroke width so they stay within the view width.
        canvas?.drawArc(progressRect, PROGRESS_START_ANGLE, 360F, false, basePaint)
        canvas?.drawArc(
            progressRect,
            PROGRESS_START_ANGLE,
            getProgressInRadians(),
            false,
            progressPaint
        )
    }

    /**
     * Returns a sweep in degrees: progress 0..1000 maps to 0..360.
     */
    private fun getProgressInRadians(): Float {
        return progress * (360F / MAX_PROGRESS)
    }

    enum class State {
        NONE, // The same as stop.
        INIT,
        RUNNING
    }

    interface CountdownTimeListener {
        fun onTimeCountChanged(millis: Long)
    }

    companion object {
        private const val PROGRESS_START_ANGLE = -90F
        private const val MAX_PROGRESS = 1000F
        private const val MIN_PROGRESS = 0F
    }
}
