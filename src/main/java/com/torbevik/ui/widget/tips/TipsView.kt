/*
 * Shows a looping carousel of tips in a ViewPager that advances on a timer or through arrow taps,
 * and reports an analytics impression for each tip shown. Construction inflates the layout,
 * injects the reporter and tints the header. setTips must run first: it installs the adapter, the
 * arrow handlers and a page listener. The listener turns pager positions into tip indexes, updates
 * the title and schedules the next swipe, so each timed swipe triggers the next one. The tips,
 * currentPosition and autoSwipeRunnable fields are shared by the listener, the timer and the
 * public start/stop methods.
 */
package com.torbevik.ui.widget.tips

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.TipEntry
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.view_tips.view.*

import javax.inject.Inject

class TipsView : ConstraintLayout {

    private var adapter: TipsPagerAdapter? = null
    private var autoSwipeRunnable: Runnable? = null
    private var tips: ArrayList<TipEntry>? = null
    private var currentPosition = 0
    /**
     * Nothing in this class sets this back to true. After stopAutoSwipe clears it, no later page
     * selection or startAutoSwipe schedules a swipe unless a caller sets it again.
     */
    var automaticallyAutoSwap = true

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_tips, this)

        TorbeVikApplication.appComponent.plus().inject(this)

        val primaryColor = BrandingHelper.instance.getBrandingOrPrimaryColor(context)
        BrandingHelper.instance.checkViewPager(tipsViewPager)
        tipsViewPager.setScrollDurationFactor(2.0)
        civTipsHeader.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
    }

    fun setTips(data: ArrayList<TipEntry>, actionCallback: ITipActionListener? = null) {
        // This keeps every page alive, including the two wrap-around copies when there is more
        // than one tip. For example, 3 tips give a limit of 5.
        tipsViewPager.offscreenPageLimit = data.size + if (data.size > 1) 2 else 0
        adapter = TipsPagerAdapter((context as FragmentActivity).supportFragmentManager, data, actionCallback)
        tips = data
        tipsViewPager.setAdapter(adapter)

        if (data.size > 1) {
            // Pager index 1 holds the first real tip, because index 0 is the copy of the last tip.
            tipsViewPager.setCurrentItem(1)
            tv_tip_text_title.text = data[0].title

            iv_arrow_left.onClick {
                stopAutoSwipe()
                swipeToPreviousPage()
            }

            iv_arrow_right.onClick {
                stopAutoSwipe()
                swipeToNextPage()
            }

            tipsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                private val firstIndex = 0
                // With 3 tips the pages are 0 to 4. Page 0 redirects to page 3, the last real tip,
                // and page 4 redirects to page 1.
                private val lastIndex = data.size + 1

                override fun onPageScrollStateChanged(page: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // The first and last pages are wrap-around copies; jump to the matching real page
                    if (position == firstIndex)
                        tipsViewPager.setCurrentItem(lastIndex - 1, false)
                    else if (position == lastIndex)
                        tipsViewPager.setCurrentItem(firstIndex + 1, false)
                    else {
                        // Pager index minus one is the tip index, so page 2 shows tip 1.
                        currentPosition = position - 1
                        tv_tip_text_title.text = tips?.get(currentPosition)?.title ?: ""
                        // This replaces any pending swipe with one timed by the interval of the
                        // newly shown tip.
                        setupAutoSwipeForPosition(currentPosition)
                        reportAnalytics(currentPosition)
                    }
                }
            })

            // This first timer skips the automaticallyAutoSwap flag and the positive-interval
            // check that later pages go through.
            setupAutoSwipe(data[0].showInterval.toLong())
            reportAnalytics(0)
        } else if (data.size == 1) {
            tv_tip_text_title.text = data[0].title
            reportAnalytics(0)
        }
    }

    private fun reportAnalytics(position: Int) {
        tips?.let {
            // An impression is sent only when the tip has an analytics key.
            it[position]?.analyticsKey?.let { key ->
                analyticsReporter.trackActionForCategory("Waiting_room_UA", key, "Impression")
            }
        }
    }

    private fun swipeToPreviousPage() {
        if (tips?.size != 0)
            // Stepping back from the first real tip lands on the copy at index 0, which the page
            // listener redirects.
            tipsViewPager.setCurrentItem(tipsViewPager.currentItem - 1)
    }

    private fun swipeToNextPage() {
        if (tips?.size != 0)
            tipsViewPager.setCurrentItem(tipsViewPager.currentItem + 1)
    }

    private fun setupAutoSwipe(time: Long) {
        removeSwipeCallback()
        // The runnable is kept so that removeSwipeCallback can cancel it.
        autoSwipeRunnable = Runnable { swipeToNextPage() }
        postDelayed(autoSwipeRunnable, time)
    }

    private fun setupAutoSwipeForPosition(position: Int) {
        if (automaticallyAutoSwap) {
            val showInterval = (tips?.get(position)?.showInterval ?: 0)
            if (showInterval > 0)
                setupAutoSwipe(showInterval.toLong())
        }
    }

    fun startAutoSwipe() {
        if (tips?.size != 0) {
            // This resumes from the last tip shown, but only while automaticallyAutoSwap is still
            // true.
            setupAutoSwipeForPosition(currentPosition)
        }
    }

    fun stopAutoSwipe() {
        // The guard makes repeated calls no-ops.
        if (automaticallyAutoSwap) {
            automaticallyAutoSwap = false
            removeSwipeCallback()
        }
    }

    private fun removeSwipeCallback() {
        autoSwipeRunnable?.let {
            removeCallbacks(it)
            autoSwipeRunnable = null
        }
    }
}
