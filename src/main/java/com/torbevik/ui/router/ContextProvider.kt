/*
 * Supplies the app context and the current activity; either may be null.
 */
package com.torbevik.ui.router

import android.app.Activity
import android.content.Context

interface ContextProvider {
  fun getContext() : Context?
  fun getActivityContext() : Activity?
}
