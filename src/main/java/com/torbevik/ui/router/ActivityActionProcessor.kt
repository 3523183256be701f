/*
 * Starts an activity for a URL that matches one of the map's template keys, copying the keys
 * UrlMatcher extracts from the URL into intent extras and adding the template's intent flags.
 * canProcess and processUrl both search the keys in map iteration order, so the first matching
 * template wins. processUrl relies on canProcess having returned true, because an unmatched URL
 * makes the non-null assertion throw.
 */
package com.torbevik.ui.router

import android.app.Activity
import android.content.Context
import android.content.Intent

class ActivityActionProcessor(
    private val map: Map<String, Pair<Class<out Activity>, Array<Int>?>>,
    private val contextProvider: ContextProvider
) : IActionProcessor {

    override fun canProcess(actionUrl: String): Boolean {
        return findTemplateUrl(actionUrl) != null
    }

    private fun findTemplateUrl(actionUrl: String): String? {
        return map.keys.find { templateUrl -> UrlMatcher.isMatch(actionUrl, templateUrl) }
    }

    override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
        val templateUrl = findTemplateUrl(actionUrl)!!
        val info = map[templateUrl]!!

        val extractedKeys: MutableMap<String, String> = LinkedHashMap()
        UrlMatcher.extractKeys(actionUrl, templateUrl, extractedKeys)
        return processActivityUrl(extractedKeys, contextToRun, info, contextProvider)
    }

    companion object {
        fun processActivityUrl(
            extractedKeys: Map<String, String>,
            contextToRun: Context?,
            info: Pair<Class<out Activity>, Array<Int>?>,
            contextProvider: ContextProvider
        ): Boolean {
            // Uses the caller's context first, then the tracked activity, then the provider's
            // general context; a null from getContext throws here.
            val appCtx = contextToRun ?: contextProvider.getActivityContext() ?: contextProvider.getContext()!!
            var requestCode = -1
            val flags: Array<Int>? = info.second

            val intent = Intent(appCtx, info.first)

            var hasRequestCode = false
            if (flags != null) {
                for (flag in flags) {
                    intent.addFlags(flag)
                }
            }
            for ((key, value) in extractedKeys) {
                if (key == "forResult") {
                    // The forResult key becomes the request code instead of an extra; a
                    // non-numeric value makes toInt throw NumberFormatException.
                    requestCode = value.toInt()
                    hasRequestCode = true
                } else {
                    intent.putExtra(key, value)
                }
            }

            // A request code only takes effect from an Activity; from any other context it is
            // dropped and the activity is started normally.
            if (hasRequestCode && appCtx is Activity) {
                appCtx.startActivityForResult(intent, requestCode)
            } else {
                if (appCtx !is Activity) {
                    // Android requires a new task flag when an activity is started from a context
                    // that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                appCtx.startActivity(intent)
            }
            // The result is true whenever this line is reached; failures surface as exceptions
            // instead.
            return true
        }
    }
}
