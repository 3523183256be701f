/*
 * A LinearLayout whose every constructor inflates view_help_button into itself, so its content
 * comes wholly from that layout whether it is built in code or from XML.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torbevik.R

class HelpButton : LinearLayout {

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) { init() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs,
        defStyleAttr, defStyleRes
    ) { init() }

    private fun init() {
        LinearLayout.inflate(context, R.layout.view_help_button, this)
    }
}
