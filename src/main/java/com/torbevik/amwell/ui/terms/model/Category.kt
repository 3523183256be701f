/*
 * Groups an ordered list of terms under a single name.
 */
package com.torbevik.amwell.ui.terms.model

data class Category(
        val name: String,
        val terms: List<Term>)
