/*
 * Routes action URLs to in-app callbacks. The first map key, in iteration order, that matches the
 * URL picks a callback, which receives the extracted keys. processUrl throws without a match, so
 * canProcess must be true first.
 */
package com.torbevik.ui.router

import android.content.Context

class AppActionProcessor(private val map: Map<String, (Map<String, String>) -> Unit>) : IActionProcessor {
  override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
    val templateUrl = findTemplateUrl(actionUrl)!!
    val keys = mutableMapOf<String, String>()
    UrlMatcher.extractKeys(actionUrl, templateUrl, keys)
    map[templateUrl]?.apply {
      this(keys)
    }
    return true
  }

  override fun canProcess(actionUrl: String): Boolean {
    return findTemplateUrl(actionUrl) != null
  }

  private fun findTemplateUrl(actionUrl: String): String? {
    map.keys.forEach { templateUrl ->
      if (UrlMatcher.isMatch(actionUrl, templateUrl)) {
        return templateUrl
      }
    }

    return null
  }
}
