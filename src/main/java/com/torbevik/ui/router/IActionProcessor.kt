/*
 * A single URL handler: canProcess tests a URL and processUrl runs it.
 */
package com.torbevik.ui.router

import android.content.Context

interface IActionProcessor {
  fun processUrl(actionUrl: String, contextToRun: Context? = null): Boolean
  fun canProcess(actionUrl: String) : Boolean
}
