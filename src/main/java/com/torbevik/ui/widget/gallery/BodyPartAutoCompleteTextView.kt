/*
 * An autocomplete field with a clear icon in its start or end compound-drawable slot. A text
 * watcher shows the icon only while text is present. A touch listener treats taps in the icon's
 * strip as a clear, empties the field when the finger lifts and notifies the listener. Filtering
 * is allowed at any length, so an empty field still asks the adapter for its empty-query rows.
 */
package com.torbevik.ui.widget.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.res.ResourcesCompat

import com.torbevik.R
import com.torbevik.ui.helper.isRtl

class BodyPartAutoCompleteTextView : AppCompatAutoCompleteTextView {

    private var clearIcon: Drawable? = null
    /**
     * Which relative drawable slot holds the clear icon; END unless setIconLocation changes it.
     */
    private var loc: Location? = Location.END
    private var listener: Listener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    private fun init() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setClearIconVisible(!(editable == null || editable.isEmpty()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Acts only while something occupies loc's slot, that is, while the icon is shown.
                if (displayedDrawable != null && event != null) {
                    val x = event.x.toInt()
                    val y = event.y.toInt()

                    // For END in a left-to-right layout, the tappable strip runs from the icon's
                    // left edge to the view's right edge; width 500, paddingRight 16 and a 24-wide
                    // icon give 460 to 500. Otherwise the strip runs from 0 to paddingLeft plus
                    // the icon width.
                    val tapStartX = if (loc != Location.START && !isRtl()) {
                        width - paddingRight - clearIcon!!.intrinsicWidth
                    } else {
                        0
                    }
                    val tapEndX = if (loc != Location.START && !isRtl()) {
                        width
                    } else {
                        paddingLeft + clearIcon!!.intrinsicWidth
                    }
                    // Every event inside the strip is consumed, so the down event never reaches
                    // the normal text handling; the text is cleared only on ACTION_UP.
                    if (tapStartX <= x && tapEndX >= x && y >= 0 && y <= (bottom - top)) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            setText("")
                            listener?.didClearText()
                        }
                        return true
                    }
                }
                // Touches outside the strip fall through to the normal handling.
                return false
            }

        })
        initIcon()
        setClearIconVisible(false)
    }

    /**
     * Runs the filter with an empty query, which makes the adapter offer only its previousTag row.
     */
    fun filterPreviousTag(){
        performFiltering("",0)
    }

    override fun setCompoundDrawables(
        left: Drawable?, top: Drawable?,
        right: Drawable?, bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        // Re-reads the slot so a drawable set there becomes the clear icon.
        initIcon()
    }

    fun setIconLocation(loc: Location) {
        this.loc = loc
        initIcon()
    }

    private fun initIcon() {
        // Takes whatever drawable already sits in loc's slot and falls back to the default cross
        // when the slot is empty.
        clearIcon = null
        loc?.let {
            val icons = getCompoundDrawablesRelative()
            clearIcon = icons[loc!!.idx]
        }
        if (clearIcon == null) {
            //get the default cross icon
            clearIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_clear_field_black, null)
        }
        // Bounds are set here because setCompoundDrawablesRelative draws drawables at their
        // current bounds.
        clearIcon!!.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
        val minHeight = (paddingTop + clearIcon!!.intrinsicHeight + paddingBottom)
        // Raises the minimum height so the icon plus vertical padding always fits.
        if (suggestedMinimumHeight < minHeight) minimumHeight = minHeight
    }

    private fun setClearIconVisible(visible: Boolean) {
        val icons = getCompoundDrawablesRelative()
        // Skips the update when the slot's state already matches, so repeated text changes don't
        // reset the drawables.
        if (visible != (displayedDrawable != null)) {
            val cross = if (visible) clearIcon else null
            // Only loc's slot is swapped; the other slots keep their current drawables.
            super.setCompoundDrawablesRelative(
                if (loc == Location.START)
                    cross
                else
                    icons[0],
                icons[1],
                if (loc != Location.END) icons[2] else cross,
                icons[3]
            )
        }
    }


    fun setTextClearListener( listener: Listener) {
        this.listener = listener
    }

    /**
     * Whatever currently occupies loc's slot, not necessarily clearIcon.
     */
    private val displayedDrawable: Drawable?
        private get() = loc?.let {
            val icons = getCompoundDrawablesRelative()
            icons[loc!!.idx]
        }


    /**
     * idx is the position in the start, top, end, bottom array from getCompoundDrawablesRelative.
     */
    enum class Location(val idx: Int) {
        START(0), END(2);
    }

    interface Listener {
        fun didClearText()
    }

    /**
     * Always true, so the dropdown filters even with no text and reaches the adapter's empty-query
     * branch.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }
}
