/*
 * Holds two string helpers: toModel parses JSON into a given class with Gson, and
 * replaceOrAddUriParameter rebuilds a URI's query to set one parameter.
 */
package com.torbevik.ui.helper

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Malformed JSON yields null instead of throwing, but other exceptions still propagate.
 */
fun <T> String.toModel(classOfT: Class<T>): T? = try {
    Gson().fromJson(this, classOfT)
} catch (e: JsonSyntaxException) {
    null
}

fun replaceOrAddUriParameter(uri: Uri, key: String, newValue: String, replaceIfExist: Boolean = true): Uri {
    val params = uri.queryParameterNames
    val newUri = uri.buildUpon().clearQuery()
    var isKeyExist = false

    for (param in params) {
        if (param == key) {
            isKeyExist = true
            // An existing empty or missing value is replaced even when replaceIfExist is false, so
            // ?k= with newValue 5 becomes ?k=5.
            if (uri.getQueryParameter(param).isNullOrEmpty() || replaceIfExist) {
                newUri.appendQueryParameter(param, newValue)
            } else {
                newUri.appendQueryParameter(param, uri.getQueryParameter(param))
            }
        } else {
            newUri.appendQueryParameter(param, uri.getQueryParameter(param))
        }
    }

    if (!isKeyExist) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}
