/*
 * Shows notification entries in a list, keeps them unique by message and works out when the next
 * one expires. Every method that reads or changes the adapter's items locks on the view, so
 * timer-driven updates and new additions see a consistent list. New messages go on top, and a
 * repeated message only restarts its clock.
 */
package com.torbevik.ui.widget.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbevik.R
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.view_notifications.view.*

open class NotificationView : ConstraintLayout {

    private val adapter: CellAdapter = CellAdapter()
    private var touchView: View? = null

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    ) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context?,
        view: View?
    ) : super(context) {
        touchView = view
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_notifications, this)
        adapter.registerCell(NotificationEntry::class.java, NotificationCell::class.java)
        rvNotifications.adapter = adapter
        val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_down)
        rvNotifications.layoutAnimation = animation
        rvNotifications.itemAnimator?.removeDuration = 1000
        // Each touch is passed on to touchView. Returning false means this listener does not
        // consume the event, so the list still processes it.
        rvNotifications.setOnTouchListener { v, event ->
            touchView?.dispatchTouchEvent(event)
            false
        }
    }

    fun addNotification(message: String, @DrawableRes iconRes: Int, brandIcon: Boolean = false){
        synchronized(this) {
            var found = false
            for (it in adapter.getItems()) {
                val entry = it as NotificationEntry
                if (entry.message == message) {
                    // A repeated message only restarts its lifetime. Its icon and brandIcon keep
                    // their first values, and the adapter is not notified.
                    entry.addedTime = System.currentTimeMillis()
                    found = true
                    break
                }
            }
            if (!found) {
                adapter.addItem(0, NotificationEntry(message, iconRes, brandIcon))
            }
        }
    }

    fun hasItems() = synchronized(this) {
        adapter.getItems().isNotEmpty()
    }

    // Returns the milliseconds until the soonest expiry, 0 if any entry is already due, or null
    // when the list is empty. For example, at time 4000 with entries added at 1000 and 3000 (6000
    // ms each), it returns 3000.
    fun getRefreshTime(currentTime: Long) = synchronized(this) {
        var minTime: Long? = null
        adapter.getItems().forEach {
            val entry = it as NotificationEntry
            val timeLeft = entry.addedTime + entry.duration - currentTime
            if (timeLeft <= 0) {
                return@synchronized 0L
            }
            if (minTime == null || minTime!! > timeLeft) {
                minTime = timeLeft
            }
        }
        return@synchronized minTime
    }

    fun updateNotifications() {
        synchronized(this) {
            val currTime = System.currentTimeMillis()
            // Walking backwards means removeAt does not shift the indices that are still to be
            // checked.
            for (index in (adapter.getItems().size - 1) downTo  0) {
                if ((adapter.getItems()[index] as NotificationEntry).expired(currTime)) {
                    adapter.getItems().removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
        }
    }

}
