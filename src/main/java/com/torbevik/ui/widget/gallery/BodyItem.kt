/*
 * One dropdown row: stored value, shown text, and whether it closes the list.
 */
package com.torbevik.ui.widget.gallery

data class BodyItem(val value: String, val text: CharSequence, val last: Boolean = false)
