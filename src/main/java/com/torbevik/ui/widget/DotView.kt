/*
 * Shows one round checkup marker as a text view whose background drawable reflects position
 * quality or selection. Its size comes from a dimension at construction and can be scaled with
 * updateSize. setDotParams stores the quality and the active flag and picks the background again.
 * While the dot is active its label is hidden and kept in lastText, and it comes back once the dot
 * is inactive.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.device.PositionQualityEnum
import com.torbevik.ui.helper.dimensToPx

class DotView : AppCompatTextView {

    private var quality = PositionQualityEnum.NONE
    private var isActiveDot = false
    /**
     * The label saved while the dot is active; empty when nothing is held.
     */
    private var lastText = ""

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        width = context.dimensToPx(R.dimen.checkup_dot_size)
        height = context.dimensToPx(R.dimen.checkup_dot_size)
        setTextColor(BrandingHelper.getInstance().getBrandingOrPrimaryColor(context))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.checkup_dot_text_size))
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        setDotParams(PositionQualityEnum.NONE, false)
    }

    /**
     * Scales the current size, so factors compound: a 40 px dot scaled by 1.5 twice becomes 60 px,
     * then 90 px. Each conversion to Int drops the fraction.
     */
    fun updateSize(coeff: Float) {
        width = (width * coeff).toInt()
        height = (height * coeff).toInt()
        requestLayout()
    }

    fun setDotParams(quality: PositionQualityEnum, isActive: Boolean) {
        this.quality = quality
        this.isActiveDot = isActive

        notifyChanges()
    }

    private fun notifyChanges() {
        // The active state overrides quality: an active LOW dot still gets the selected drawable.
        val resultDrawable = when {
            isActiveDot -> ContextCompat.getDrawable(context, R.drawable.checkup_dot_selected)
            else -> when (quality) {
                PositionQualityEnum.NONE -> ContextCompat.getDrawable(context, R.drawable.checkup_dot_q_none)
                PositionQualityEnum.LOW -> ContextCompat.getDrawable(context, R.drawable.checkup_dot_q_low)
                PositionQualityEnum.HIGH -> ContextCompat.getDrawable(context, R.drawable.checkup_dot_q_high)
            }
        }
        background = resultDrawable

        if (isActiveDot) {
            // Text is saved only when non-empty, so a repeated active call keeps the saved label
            // instead of overwriting it with an empty one.
            if (text.isNotEmpty()) lastText = text.toString()
            text = ""
        } else {
            // The label is restored only if no text was set in the meantime, and lastText is
            // cleared so it is used once.
            if (text.isEmpty() && lastText.isNotEmpty()) {
                text = lastText
                lastText = ""
            }
        }
    }
}
