/*
 * Shows one VisitSummary as a title line and a value line, with the value rendered from HTML
 * markup.
 */
package com.torbevik.ui.patient_history.cells

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import com.torbevik.R
import com.torbevik.ui.patient_history.model.VisitSummary
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_visit_summary.view.*

@Layout(R.layout.view_item_visit_summary)
class VisitSummaryCell(view: View) : Cell<VisitSummary, VisitSummaryCell.VisitSummaryCellListener>(view) {

    override fun bindView() = with(itemView) {
        tv_title.text = item?.title
        // A null item or value becomes an empty string, so fromHtml always gets a non-null input.
        tv_value.text = fromHtml(item?.value ?: "")

        this@VisitSummaryCell.itemView.invalidate()
    }

    @Suppress("DEPRECATION")
    private fun fromHtml(text: String): Spanned {
        // From API N the flag overload is used with compact mode. Older versions only have the
        // single-argument form, whose deprecation warning the annotation suppresses.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
    }

    interface VisitSummaryCellListener : Cell.Listener<VisitSummary>
}
