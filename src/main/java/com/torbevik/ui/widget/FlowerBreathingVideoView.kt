/*
 * Plays an age-dependent breathing clip in an inflated player view and shows a status text telling
 * the user to wait, inhale or exhale. setDateOfBirth picks the clip from the age, loads it and
 * starts polling; each poll reads position and duration from the player, turns them into a message
 * with getStatus and schedules the next poll. Lifecycle calls are passed on to the player, and
 * onStop also ends polling. startTime and timerDisposable are shared by the polling methods and
 * getStatus.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbevik.R
import com.torbevik.ui.helper.getDiffYears
import com.torbevik.ui.helper.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class FlowerBreathingVideoView : ConstraintLayout {
    private var date: Date? = null
    private var timerDisposable: Disposable? = null
    /**
     * Reference time for the intro message: set 500 ms after the first startPolling of a run and
     * cleared by stopPolling; null means no run is active.
     */
    private var startTime: Long? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_flower_breathing_video, this)
    }

    fun onStart() {
        findViewById<ExoPlayerView>(R.id.exoPlayerView).onStart()
    }

    fun onResume() {
        findViewById<ExoPlayerView>(R.id.exoPlayerView).onResume()
    }

    fun onPause() {
        findViewById<ExoPlayerView>(R.id.exoPlayerView).onPause()
    }

    fun onStop() {
        findViewById<ExoPlayerView>(R.id.exoPlayerView).onStop()
        stopPolling()
    }

    fun getDate(): Date? {
        return date
    }

    /**
     * Resets the status to the recommendation text, loads the clip chosen for this date and
     * restarts polling, which keeps any existing startTime.
     */
    fun setDateOfBirth(date: Date?) {
        this.date = date
        findViewById<TextView>(R.id.tvStatus)?.setText(R.string.BREATHING_RECOMEND)

        findViewById<ExoPlayerView>(R.id.exoPlayerView).setRawRes(flowerVideoFromBirth(date))
        startPolling()
    }

    fun startPolling() {
        val disposable = timerDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        // Kept when already set, so the re-scheduling done on every tick doesn't move the start
        // forward.
        if (startTime == null) {
            startTime = System.currentTimeMillis() + 500
        }

        // Emits after each video duration, falling back to 250 ms when the player view is
        // absent or the duration is not known yet; the previous subscription is disposed first so
        // only one timer runs.
        val period: Long = findViewById<ExoPlayerView>(R.id.exoPlayerView)?.duration()?.takeIf { it > 0 } ?: 250
        timerDisposable = Observable
            .interval(period, period, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(tick: Long?) {
                    findViewById<TextView>(R.id.tvStatus)?.visible()
                    val status = getStatus(
                        findViewById<ExoPlayerView>(R.id.exoPlayerView)?.currentPosition(),
                        findViewById<ExoPlayerView>(R.id.exoPlayerView)?.duration()
                    )
                    val tvStatus = findViewById<TextView>(R.id.tvStatus)
                    if (status != tvStatus?.text?.toString()) {
                        tvStatus?.setText(status)
                    }
                    // Re-schedules on each tick so the period follows the clip's duration once the
                    // player reports it; this call disposes the subscription that delivered the
                    // current tick.
                    startPolling()
                }

            })
    }


    fun stopPolling() {
        val disposable = timerDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        startTime = null
    }

    /**
     * A null date gives the default clip; ages up to 6 get flower_age_6, 7 to 13 get
     * flower_age_13, and older ages the default, e.g. age 10 gives flower_age_13.
     */
    private fun flowerVideoFromBirth(dateOfBirth: Date?): Int {
        if (dateOfBirth == null) {
            return R.raw.flower
        }
        val patientAge = dateOfBirth.getDiffYears(Date())

        return if (patientAge <= 13) {
            when {
                patientAge >= 7 -> R.raw.flower_age_13
                else -> R.raw.flower_age_6
            }
        } else R.raw.flower
    }

    private fun getStatus(currentPosition: Long?, duration: Long?): String {
        if (currentPosition == null) {
            return ""
        }

        if (duration == null) {
            return ""
        }

        // For the first clip length after startTime the recommendation shows: with duration 8000
        // ms it stays until 8.5 s after polling began.
        if (System.currentTimeMillis() - (startTime ?: 0) < duration) {
            return context?.getString(R.string.BREATHING_RECOMEND) ?: ""
        }

        val half = duration / 2

        // Exhale starts 500 ms before the midpoint: duration 8000 gives half 4000, so positions
        // above 3500 show exhale and the rest inhale.
        return if (currentPosition > half - 500) {
            context?.getString(R.string.KEY_EXHALE) ?: ""
        } else {
            context?.getString(R.string.KEY_INHALE) ?: ""
        }
    }
}
