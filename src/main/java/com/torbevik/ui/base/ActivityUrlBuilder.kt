package com.torbevik.ui.base

import java.net.URLEncoder

/**
 * Builds a screen URL for the dispatcher: a parameter whose key stands in the base URL as {key}
 * replaces it (URL encoded), any other is appended as a query parameter.
 */
class ActivityUrlBuilder(baseUrl: String, body: ActivityUrlBuilder.() -> Unit) {
    private val internalBuilder = StringBuilder(baseUrl)
    private var hasQuery = baseUrl.contains("?")

    init {
        body()
    }

    constructor(baseUrl: String) : this(baseUrl, {})

    fun parameter(key: String, value: Any?): ActivityUrlBuilder {
        // A null value adds nothing, as in DialogUrlBuilder.
        if (value == null) {
            return this
        }
        val placeholder = "{$key}"
        val index = internalBuilder.indexOf(placeholder)
        if (index >= 0) {
            // URLEncoder turns a space into + and & into %26.
            internalBuilder.replace(index, index + placeholder.length, URLEncoder.encode(value.toString(), "UTF-8"))
        } else {
            internalBuilder.append(if (hasQuery) "&" else "?").append(key, "=", value.toString())
            hasQuery = true
        }
        return this
    }

    fun prepare(): String {
        return internalBuilder.toString()
    }
}
