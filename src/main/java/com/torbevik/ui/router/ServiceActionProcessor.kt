/*
 * Starts an Android service chosen by URL: each map key is a template tested with UrlMatcher, and
 * its value is the service class to launch. processUrl expects canProcess to have returned true
 * for the same URL, since it applies !! to the lookup.
 */
package com.torbevik.ui.router

import android.app.Service
import android.content.Context
import android.content.Intent

class ServiceActionProcessor(
    private val map: Map<String, Class<out Service>>,
    private val contextProvider: ContextProvider
) : IActionProcessor {
    
    override fun canProcess(actionUrl: String): Boolean {
        return findTemplateUrl(actionUrl) != null
    }

    override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
        val templateUrl: String = findTemplateUrl(actionUrl)!!
        val targetContext = contextToRun ?: (contextProvider.getActivityContext() ?: contextProvider.getContext()!!)
        val cls: Class<out Service> = map[templateUrl]!!
        val intent = Intent(targetContext, cls)
        targetContext.startService(intent)
        return true
    }

    private fun findTemplateUrl(actionUrl: String): String? {
        // Returns the first matching key in the map's iteration order, so when templates overlap,
        // that order decides which service starts.
        for (url in map.keys) {
            if (UrlMatcher.isMatch(actionUrl, url)) {
                return url
            }
        }
        return null
    }
}
