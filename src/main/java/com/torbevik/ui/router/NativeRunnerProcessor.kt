/*
 * Runs native handlers for action URLs. The first map key, in iteration order, that matches the
 * URL picks a function, which gets the application's Api instance and the extracted keys.
 */
package com.torbevik.ui.router

import android.content.Context
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

class NativeRunnerProcessor(private val map: Map<String, (Api, Map<String, String>) -> Unit>) : IActionProcessor {
  override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
    // The !! throws when no key matches, so canProcess must hold first. The result is always true.
    val templateUrl = findTemplateUrl(actionUrl)!!
    val keys = mutableMapOf<String, String>()
    UrlMatcher.extractKeys(actionUrl, templateUrl, keys)
    map[templateUrl]?.apply {
      this(TorbeVikApplication.appComponent.api(), keys)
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
