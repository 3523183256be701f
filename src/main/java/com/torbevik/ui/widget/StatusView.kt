/*
 * Inflates view_status into this FrameLayout in every constructor and exposes setters that look up
 * tvText and ivIcon in that layout on each call. Both setters use the lookup result without a null
 * check, so the layout must contain those ids.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torbevik.R

class StatusView : FrameLayout {

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_status, this)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tvText).text = text
    }

    fun setIcon(resId: Int) {
        findViewById<ImageView>(R.id.ivIcon).setImageResource(resId)
    }
}
