/*
 * Maps progress onto a SwipeRefreshLayout's refreshing indicator: show turns it on and hide turns
 * it off.
 */
package com.torbevik.ui.base.progress

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torbevik.ui.base.ProgressView

class RefreshProgressView(private val refreshLayout: SwipeRefreshLayout) : ProgressView {

    override fun showProgress() {
        refreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        refreshLayout.isRefreshing = false
    }

    /**
     * The indicator has no text, so both message setters throw IllegalStateException.
     */
    override fun setMessage(messageId: Int) {
        throw IllegalStateException("You cannot set message to this progress view")
    }

    override fun setMessage(message: String) {
        throw IllegalStateException("You cannot set message to this progress view")
    }
}
