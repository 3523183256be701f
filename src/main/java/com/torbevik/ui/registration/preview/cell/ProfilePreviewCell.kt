/*
 * Binds a ProfilePreviewItemModel to one preview row: it shows the label, shows the value (masked
 * for passwords), and shows a branded arrow only for editable rows.
 */
package com.torbevik.ui.registration.preview.cell

import android.view.View
import com.torbevik.R
import com.torbevik.ui.helper.brandImage
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.setVisible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_profile_preview.view.*

@Layout(R.layout.view_item_profile_preview)
class ProfilePreviewCell(view: View) : Cell<ProfilePreviewItemModel, Cell.Listener<ProfilePreviewItemModel>>(view) {

    override fun bindView() = with(itemView) {
        // This throws if bindView runs before an item is assigned.
        val item = item!!

        // set text
        tvName.text = item.name
        // Password values become one asterisk per character. For example, "abc" is shown as "***",
        // and an empty value stays empty.
        if (item.key == ProfilePreviewItemType.PASSWORD) {
            var value = ""
            for (i in 0 until item.value.length) value += "*"
            tvValue.text = value
        } else {
            tvValue.text = item.value
        }
        // set arrow visibility
        ivArrow.setVisible(item.isEditable)
        // Branding is applied only to a visible arrow, so rows that aren't editable skip it.
        if (ivArrow.isVisible) ivArrow.brandImage()
    }
}
