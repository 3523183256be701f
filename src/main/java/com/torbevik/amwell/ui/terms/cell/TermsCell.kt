/*
 * Binds a term row with the term's name and the branding, and hides the next arrow on every bind.
 */
package com.torbevik.amwell.ui.terms.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torbevik.R
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_terms)
class TermsCell(view: View) : Cell<Term, Cell.Listener<Term>>(view) {

    override fun bindView() {
        itemView.findViewById<TextView>(R.id.tvName).text = item?.name
        BrandingHelper.getInstance().applyBranding(itemView)
        // Unlike CategoryCell, no term row shows the arrow, whatever its content.
        itemView.findViewById<ImageView>(R.id.nextIcon).visibility =  View.GONE
    }

}
