/*
 * Lets several focus listeners be registered at once: init installs one dispatcher through the
 * superclass setter, and it calls every listener added with addOnFocusChangeListener, then the one
 * passed to setOnFocusChangeListener. The overridden setter only stores that listener, so later
 * calls don't replace the dispatcher.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import java.util.HashSet

class FocusableTextInputEditText : TextInputEditText {

    /**
     * A set, so a listener added twice is called once, and the calling order is unspecified; null
     * listeners are ignored on add and remove.
     */
    private var focusListeners = HashSet<View.OnFocusChangeListener>()
    private var focusListener: View.OnFocusChangeListener? = null

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    fun addOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        l?.let {
            focusListeners.add(l)
        }
    }

    fun removeOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        l?.let {
            focusListeners.remove(l)
        }
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        focusListener = l
    }

    private fun init() {
        super.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                focusListeners.forEach {
                    it.onFocusChange(view, hasFocus)
                }
                focusListener?.onFocusChange(view, hasFocus)
            }

        })
    }

}
