/*
 * Shows a partner organization's logo in a row, loaded by Picasso from the entry's logo field.
 */
package com.torbevik.ui.exam.cell

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

import kotlinx.android.synthetic.main.item_partner_organization.view.*

@Layout(R.layout.item_partner_organization)
class PartnerOrganizationCell(view: View) : Cell<PartnerOrganizationEntry, Cell.Listener<PartnerOrganizationEntry>>(view) {
    override fun bindView() {
        itemView.apply {
            // Cancelling first stops a load left over from this view's previous entry from
            // replacing the new logo.
            Picasso.get().cancelRequest(ivLogo as ImageView)
            Picasso.get().load(item?.logo).into(ivLogo as ImageView)
        }
    }

}
