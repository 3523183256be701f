/*
 * A named term that opens externally only when its url ends with .pdf.
 */
package com.torbevik.amwell.ui.terms.model

data class Term(
        val name: String,
        val url: String?,
        val data: String?) {

    fun opensExternalScreen() = url?.endsWith(".pdf") == true
}
