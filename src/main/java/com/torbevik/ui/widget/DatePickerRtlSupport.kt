/*
 * Wraps the platform DatePicker so its three NumberPicker columns can be reordered for
 * right-to-left layouts and keep showing the current date. It finds those columns through the
 * framework's internal view ids, looked up at runtime with Resources.getSystem, so it depends on
 * the platform layout having views named year, month, day and pickers. init registers the view
 * itself as the date listener and keeps the caller's listener. Each date change therefore updates
 * the spinners first and then reaches the caller. setDirection rebuilds the column order and the
 * keyboard actions.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

class DatePickerRtlSupport : DatePicker, DatePicker.OnDateChangedListener {

    /**
     * The caller's listener given to init; onDateChanged forwards to it after updating the
     * spinners.
     */
    private var externalDateChangedListener: DatePicker.OnDateChangedListener? = null
    private var direction: Int = LinearLayout.LAYOUT_DIRECTION_LTR

    companion object {
        private const val SPINNER_COUNT = 3
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun init(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        onDateChangedListener: DatePicker.OnDateChangedListener?
    ) {
        externalDateChangedListener = onDateChangedListener
        // Passing this instead of the caller's listener makes onDateChanged run for every change.
        super.init(year, monthOfYear, dayOfMonth, this)
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val yearId = Resources.getSystem().getIdentifier("year", "id", "android")
        val monthId = Resources.getSystem().getIdentifier("month", "id", "android")
        val dayId = Resources.getSystem().getIdentifier("day", "id", "android")

        val yearSpinner = findViewById<NumberPicker>(yearId)
        val monthSpinner = findViewById<NumberPicker>(monthId)
        val daySpinner = findViewById<NumberPicker>(dayId)

        // The values are written directly so the visible columns match the date the picker
        // reports.
        monthSpinner.value = monthOfYear
        yearSpinner.value = year
        daySpinner.value = dayOfMonth

        // toggle the day value to force the day spinner to redraw its text
        if (daySpinner.value == daySpinner.maxValue) {
            // This runs only when the day is the column's last value, such as the 31st when
            // maxValue is 31.
            val value = daySpinner.value
            daySpinner.value = value - 1
            daySpinner.requestLayout()
            daySpinner.value = value
            daySpinner.requestLayout()
        }
        // The caller receives the same arguments, after the spinners are updated.
        externalDateChangedListener?.onDateChanged(view, year, monthOfYear, dayOfMonth)

    }

    /**
     * Any string other than "rtl" selects left-to-right, and the columns are reordered at once.
     */
    fun setDirection(direction: String) {
        when (direction) {
            "rtl" -> this.direction = LinearLayout.LAYOUT_DIRECTION_RTL
            else -> this.direction = LinearLayout.LAYOUT_DIRECTION_LTR

        }

        orderDate()
    }

    private fun orderDate() {
        // RTL gives the order year, month, day; otherwise month, day, year. The array index is the
        // column position.
        val ymdOrder =
            if (direction == LinearLayout.LAYOUT_DIRECTION_RTL) charArrayOf('y', 'm', 'd') else charArrayOf(
                'm',
                'd',
                'y'
            )

        val yearId = Resources.getSystem().getIdentifier("year", "id", "android")
        val monthId = Resources.getSystem().getIdentifier("month", "id", "android")
        val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
        val pickersId = Resources.getSystem().getIdentifier("pickers", "id", "android")

        val yearSpinner = findViewById<NumberPicker>(yearId)
        val monthSpinner = findViewById<NumberPicker>(monthId)
        val daySpinner = findViewById<NumberPicker>(dayId)
        val pickers = findViewById<LinearLayout>(pickersId)

        // Every child of pickers is detached and the three columns are re-added, so repeated calls
        // do not duplicate them.
        pickers.removeAllViews()

        for (i in 0 until SPINNER_COUNT) {
            when (ymdOrder[i]) {
                'y' -> {
                    pickers.addView(yearSpinner)
                    setImeOptions(yearSpinner, i)
                }

                'm' -> {
                    pickers.addView(monthSpinner)
                    setImeOptions(monthSpinner, i)
                }

                'd' -> {
                    pickers.addView(daySpinner)
                    setImeOptions(daySpinner, i)
                }

                else -> throw IllegalArgumentException("Invalid char[] ymdOrder")
            }
        }
    }


    /**
     * The keyboard action on each column's text field is NEXT for positions 0 and 1 and DONE for
     * position 2, so the soft keyboard steps through the columns in display order.
     */
    private fun setImeOptions(spinner: NumberPicker, spinnerIndex: Int) {
        val lastSpinnerIndex = SPINNER_COUNT - 1
        val imeOptions = if (spinnerIndex < lastSpinnerIndex) {
            EditorInfo.IME_ACTION_NEXT
        } else {
            EditorInfo.IME_ACTION_DONE
        }
        // The cast throws if the platform id resolves to no view inside this spinner.
        val input = spinner.findViewById<View>(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")) as TextView
        input.imeOptions = imeOptions
    }
}
