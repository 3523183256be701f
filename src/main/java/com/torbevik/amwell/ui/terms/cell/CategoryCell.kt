/*
 * Binds a category row with its name, the branding, and a next arrow whose visibility depends on
 * how many terms the category holds.
 */
package com.torbevik.amwell.ui.terms.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torbevik.R
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_category)
class CategoryCell(view: View) : Cell<Category, Cell.Listener<Category>>(view) {

    /**
     * A null item leaves the name empty and hides the arrow. A category with zero or one term also
     * hides it.
     */
    override fun bindView() {
        itemView.findViewById<TextView>(R.id.tvCategoryName).text = item?.name
        BrandingHelper.getInstance().applyBranding(itemView)
        // The arrow is shown only when the category holds more than one term
        itemView.findViewById<ImageView>(R.id.nextIcon).visibility = if((item?.terms != null) && item!!.terms.size>1) View.VISIBLE else  View.GONE
    }

}
