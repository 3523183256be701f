package com.torbevik.ui.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.net.URLDecoder

class SystemActionViewProcessor(
    private val contextProvider: ContextProvider
) : IActionProcessor {

    override fun canProcess(actionUrl: String): Boolean =
        UrlMatcher.isMatch(actionUrl, "tyto://external_uri/{external_uri}")

    override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
        val extractedKeys = mutableMapOf<String, String>()
        // The URI must arrive percent-encoded as a single path segment, because a raw slash would
        // change the segment count and the template would not match.
        UrlMatcher.extractKeys(actionUrl, "tyto://external_uri/{external_uri}", extractedKeys)
        val targetContext = contextToRun ?: (contextProvider.getActivityContext() ?: contextProvider.getContext()!!)

        val uri = URLDecoder.decode(extractedKeys["external_uri"], "UTF-8")
        // The template has no mime_type placeholder, so it can only come from the query string,
        // e.g. ?mime_type=application/pdf.
        val type = extractedKeys["mime_type"]
        val intent = Intent(Intent.ACTION_VIEW)
        // Fall back to plain data when nothing handles the given mime type
        var mustSetData = true
        if (type != null) {
            intent.setDataAndType(Uri.parse(uri), type)
            mustSetData = intent.resolveActivity(targetContext.packageManager) == null
        }
        if (mustSetData) {
            intent.data = Uri.parse(uri)
        }
        if (intent.resolveActivity(targetContext.packageManager) != null) {
            targetContext.startActivity(intent)
        } else {
            Toast.makeText(targetContext, "Cannot open link: $uri", Toast.LENGTH_SHORT).show()
        }
        // Reports the URL as handled even when only the toast was shown.
        return true
    }
}
