/*
 * Matches a URL against a template segment by segment. When given a map, it also collects
 * placeholder values and query parameters into it. isMatch and extractKeys both delegate to
 * processUrls and differ only in whether a map is passed.
 */
package com.torbevik.ui.router

import android.text.TextUtils
import java.util.Locale

/**
 * A generic URL matching utils.
 * Path segments are compared case-insensitively, and query parameters of the
 * source URL are extracted as keys.
 * Also supports wildcarding by supplying {label} in the template URL, example:
 * tyto://some_screen/{screen_id}/edit?param=value pattern can get middle path from the url.
 */
object UrlMatcher {

    fun isMatch(sourceUrl: String, templateUrl: String): Boolean {
        return processUrls(sourceUrl, templateUrl, null)
    }

    fun extractKeys(sourceUrl: String, templateUrl: String, extractedKeys: MutableMap<String, String>?): Boolean {
        return processUrls(sourceUrl, templateUrl, extractedKeys)
    }

    private fun processUrls(sourceUrl: String?, templateUrl: String?, extractedKeys: MutableMap<String, String>?): Boolean {
        if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(templateUrl)) {
            return false
        }
        // Only the text before the first "?" is matched, and only the text between the first and
        // second "?" is read as the query. Trailing empty pieces are dropped, so a trailing slash
        // is ignored.
        val sourceUrlParts = sourceUrl!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val templateUrlParts = templateUrl!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val sourceBasicParts = sourceUrlParts[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val templateBasicParts = templateUrlParts[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (templateBasicParts.size != sourceBasicParts.size) {
            return false
        }

        for (i in sourceBasicParts.indices) {
            val templatePart = templateBasicParts[i]
            val sourcePart = sourceBasicParts[i]
            if (templatePart.startsWith("{") && templatePart.endsWith("}")
            ) {
                extractedKeys?.put(templatePart.substring(1, templatePart.length - 1), sourcePart)
            } else if (templatePart.lowercase(Locale.getDefault()) != sourcePart.lowercase(Locale.getDefault())) {
                // This empties the whole map, including any entries the caller put there before
                // the call.
                extractedKeys?.clear()
                return false
            }
        }
        if (sourceUrlParts.size > 1) {
            // Query values are put after path values, so a parameter with the same name overwrites
            // a placeholder value.
            extractExtraParameters(sourceUrlParts[1], extractedKeys)
        }
        return true
    }

    private fun extractExtraParameters(extraKeys: String, extractedKeys: MutableMap<String, String>?) {
        extractedKeys ?: return
        val extraParamParts = extraKeys.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        extraParamParts
            .map { paramPair -> paramPair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() }
            .filter { it.size == 2 }
            .forEach { extractedKeys.put(it[0], it[1]) }
    }
}
