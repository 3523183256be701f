/*
 * Keeps a chosen IME options value and writes it into the EditorInfo each time an input connection
 * is created. forceSetImeOptions stores the value and applies it at once; passing null stops the
 * override but leaves the current options unchanged.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class ImeSupportEditText : AppCompatEditText {
    private var internalImeOptions: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {

        val ic = super.onCreateInputConnection(outAttrs)

        // Runs after super so the stored value replaces the options super copied in; with nothing
        // stored, super's value stays.
        internalImeOptions?.let { imeOptions->
            outAttrs?.let { outAttrs->
                outAttrs.imeOptions = imeOptions
            }
        }
        return ic
    }

    fun forceSetImeOptions(imeOptions: Int?) {
        this.internalImeOptions = imeOptions
        imeOptions?.let{
            setImeOptions(it)
        }
    }

}
