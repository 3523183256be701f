/*
 * Holds one agreement text with a mutable flag recording acceptance.
 */
package com.torbevik.amwell.ui.terms.model

data class Agree(val agreement: String, var agreed: Boolean)
