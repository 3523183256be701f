package com.torbevik.ui.widget.tips

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.torbevik.generated.TipEntry

abstract class TipFragment : Fragment() {

    /**
     * Kept in the arguments, so a fragment restored after recreation still has its tip.
     */
    var entry: TipEntry?
        get() = arguments?.run { TipEntry(getString("type"), getString("title"), getString("data"), getString("actionUrl"), getInt("showInterval"), getString("analyticsKey")) }
        set(value) {
            arguments = value?.run { bundleOf("type" to type, "title" to title, "data" to data, "actionUrl" to actionUrl, "showInterval" to showInterval, "analyticsKey" to analyticsKey) }
        }
    var actionCallback: ITipActionListener? = null

    /**
     * Respond to a tip card click or special action
     * @param isVideo true if the action is video related
     */
    protected fun launchAction(isVideo: Boolean = false) {
        // Auto swipe stops on every click, even when there is no entry or no action URL.
        actionCallback?.onStopAutoSwipe()
        entry?.let { entry ->
            actionCallback?.onClickAnalytics(entry.analyticsKey)

            // Analytics is still reported for an entry with an empty action URL, but nothing is
            // opened.
            if (entry.actionUrl.isNotEmpty()) {
                if (isVideo) {
                    actionCallback?.onPlayVideo(entry.actionUrl)
                } else {
                    actionCallback?.onAction(entry.actionUrl)
                }
            }
        }
    }
}
