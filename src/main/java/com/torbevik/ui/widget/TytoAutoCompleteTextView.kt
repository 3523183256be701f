/*
 * An AutoCompleteTextView whose setThreshold writes the value straight into the platform's private
 * field through reflection. It also adds a no-argument call that filters the current text.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

class TytoAutoCompleteTextView : AppCompatAutoCompleteTextView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The base setter raises values below 1 to 1; this stores the value as given. If reflection
     * fails, the exception is logged and the threshold is left unchanged.
     */
    override fun setThreshold(threshold: Int) {
        try {
            val field = AutoCompleteTextView::class.java.getDeclaredField("mThreshold")
            field.isAccessible = true
            field.set(this, threshold)
        } catch (ex: Exception) {
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "TytoAutoCompleteTextView.setThreshold", ex)
        }
    }

    fun performFiltering() {
        // Runs filtering on the whole current text with keyCode 0.
        performFiltering(text, 0)
    }
}
