/*
 * Header row for the profile preview list; its item is a plain String, and its only job is to
 * display that string as the section title.
 */
package com.torbevik.ui.registration.preview.cell

import android.view.View
import com.torbevik.R
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_profile_preview_header.view.*

@Layout(R.layout.view_item_profile_preview_header)
class ProfilePreviewHeaderCell(view: View) : Cell<String, Cell.Listener<String>>(view) {

    // The item goes into the title unchanged, with no formatting or null handling.
    override fun bindView() = with(itemView) {
        // set title
        tvTitle.text = item
    }
}
