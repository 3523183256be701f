/*
 * Base for a clickable span that draws its text in a fixed color, with optional underline.
 * Subclasses still supply onClick.
 */
package com.torbevik.ui.helper

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class StyleableClickableSpan(
    val color: Int,
    val underline: Boolean = true,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint?) {
        ds?.color = color
        ds?.isUnderlineText = underline
    }
}
