/*
 * Binds one Practice into a list row: its name and subtitle text, the available-hours block, and a
 * logo whose loading is handed to the PracticeListener. The click handler on the hours block is
 * set up once in init but reads the item and listener only when the click happens. So a click
 * reports whatever practice bindView last received, not the one bound when the cell was built.
 */
package com.torbevik.amwell.ui.exam.choose_practice.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.taldavo.sdk.entity.practice.Practice
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_amwell_practice)
class AmWellPracticeCell(
    view: View
) : Cell<Practice, PracticeListener>(view) {

    init {
        itemView.findViewById<ConstraintLayout>(R.id.practiceAvailableHours).onClick {
            // Both item and listener are nullable, so a click while either is unset does nothing.
            item?.let { listener?.onShowAvailableHours(it) }
        }
    }

    override fun bindView() {
        itemView.findViewById<TextView>(R.id.tvPracticeName).text = item?.name
        itemView.findViewById<TextView>(R.id.tvPracticeSubtitle).text = item?.subtitle

        // The hours block's visibility depends only on whether hours is null. Its contents are not
        // filled in here.
        if (item?.hours == null) {
            itemView.findViewById<ConstraintLayout>(R.id.practiceAvailableHours).gone()
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.practiceAvailableHours).visible()
        }

        // A null subtitle and an empty one are treated the same way.
        if (item?.subtitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvPracticeSubtitle).gone()
        } else {
            itemView.findViewById<TextView>(R.id.tvPracticeSubtitle).visible()
        }

        // Branding is applied to the whole row on every bind, after the visibility changes above.
        BrandingHelper.getInstance().applyBranding(itemView)

        // Prefer the large logo, fall back to the small one, otherwise hide the logo view
        if (item?.hasLogo() == true) {
            // The string tells the listener which logo variant to fetch. The view is made visible
            // right after this call, without waiting for the load to finish.
            listener?.loadPracticeImage(item, itemView.findViewById(R.id.ivPracticeLogo), "LOGO_LARGE")
            itemView.findViewById<ImageView>(R.id.ivPracticeLogo).visible()
        } else if (item?.hasSmallLogo() == true) {
            listener?.loadPracticeImage(item, itemView.findViewById(R.id.ivPracticeLogo), "LOGO_SMALL")
            itemView.findViewById<ImageView>(R.id.ivPracticeLogo).visible()
        } else {
            itemView.findViewById<ImageView>(R.id.ivPracticeLogo).invisible()
        }
    }
}
