/*
 * Resolves a string by native id through getStringByNativeId, filling its format arguments from a
 * comma-separated list of URL-encoded values. getStringWith splits and decodes that list with
 * grabParameters, then spreads the result as arguments.
 */
package com.torbevik.ui.base.dialog

import android.content.Context
import com.torbevik.ui.helper.getStringByNativeId
import java.net.URLDecoder
import java.util.StringTokenizer

object NativeStringBuilder {

    private const val PARAMS_DELIM = ","

    fun getStringWith(context: Context, messageId: Int, parameters: String?): String {

        val parametersReplacements = grabParameters(parameters)

        return context.getStringByNativeId(messageId, *parametersReplacements)
    }

    @Suppress("SpreadOperator")
    private fun grabParameters(parameters: String?): Array<String> {
        if (parameters == null) {
            // Null parameters give no format arguments.
            return arrayOf()
        }

        val tokenizedParameters = StringTokenizer(parameters, PARAMS_DELIM)

        // Sized by countTokens; StringTokenizer skips empty tokens, so "a,,b" yields two entries,
        // and the loop fills every slot, letting requireNoNulls pass. Commas inside a value must
        // arrive encoded to survive the split.
        val arrayOfReplacements = Array<String?>(tokenizedParameters.countTokens()) { null }

        var counter = 0

        while (tokenizedParameters.hasMoreTokens()) {
            arrayOfReplacements[counter] = URLDecoder.decode(tokenizedParameters.nextToken(), "UTF-8")
            counter++
        }

        return arrayOfReplacements.requireNoNulls()
    }

}
