/*
 * Contract for sending action URLs to handlers and checking support first.
 */
package com.torbevik.ui.router

import android.content.Context

interface IActionDispatcher {
  fun dispatchUrl(actionUrl: String, contextToRun: Context? = null)
  fun isUrlSupported(actionUrl: String) : Boolean
}
