/*
 * Gson model for an error payload carrying a nullable code string.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("code"     ) val code     : String?)
