/*
 * A text watcher calls updateClearIcon after every edit, showing the icon in the end slot while
 * there is text and removing it when the field is empty. onTouchEvent treats a lift within the
 * icon's width inside the right padding as a tap on the icon and clears the text, which runs the
 * watcher and hides the icon again.
 */
package com.torbevik.ui.widget.clearable_edittext

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.torbevik.R

/**
 * An EditText showing a clear icon at its end while it holds text; a tap on the icon empties it.
 */
class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * mutate gives this view its own drawable state, so the tint from setDrawablesTint does not
     * reach other users of the resource. Bounds are set because setCompoundDrawables draws with
     * the drawable's own bounds.
     */
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear_text)!!.mutate().apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        // Covers text set from XML by the superclass constructor, which runs before the listener
        // is added.
        updateClearIcon()
    }

    fun setDrawablesTint(color: Int) {
        clearIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift is checked, so a drag that ends over the icon also clears. The zone is
        // measured from the right edge: width 300, padding 16 and icon 48 give x >= 236.
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() &&
            event.x >= width - paddingRight - clearIcon.bounds.width()) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawables
        // The left, top and bottom drawables are kept, and only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], if (text.isNullOrEmpty()) null else clearIcon, drawables[3])
    }
}
