/*
 * Makes the throat status icon in the overlay view visible when run.
 */
package com.torbevik.ui.device

import android.view.View
import android.widget.ImageView
import com.torbevik.R
import com.torbevik.ui.helper.visible

class ThroatStatusRunnable(private val overLayView: View) : Runnable {

    override fun run() {
        // Exceptions from the lookup or from the visibility change are swallowed.
        try {
            val ivTop = overLayView.findViewById<ImageView>(R.id.ivStatusThroat)
            ivTop.visible()
        } catch (e: Exception) {
            //Suppress Exception
        }
    }
}
