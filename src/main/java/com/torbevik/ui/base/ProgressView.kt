/*
 * Contract for showing and hiding progress with a message given as text or a resource id.
 */
package com.torbevik.ui.base

interface ProgressView {

    fun setMessage(message: String)

    fun setMessage(messageId: Int)

    fun showProgress()
    fun hideProgress()
}
