/*
 * Binds one gallery thumbnail and its click handling. Items of type 0 and type 1 are drawn into
 * the image view, and type 0 is scaled to fit inside it. The background shows the branding color
 * only for a selected item that is not type 0. A click selects the cell's position through the
 * single-selection manager, except for type 0, and always reports the item to the listener.
 */
package com.torbevik.ui.external_exam.cell

import android.view.View
import android.widget.ImageView

import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.base.EEGalleryItem
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setEEGalleryItemIntoImageView
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.select.SelectableCell
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager
import kotlinx.android.synthetic.main.view_gallery_item.view.*

@Layout(R.layout.view_gallery_item)
class ImagesGalleryCell(view: View) : SelectableCell<EEGalleryItem, Cell.Listener<EEGalleryItem>>(view) {

    override fun bindView() {
        itemView.apply {
            // item!! throws if the cell is bound without an item.
            item!!.let { item ->
                iv_image.apply {
                    if (item.type == 0)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE

                    if (item.type == 0 || item.type == 1) {
                        setEEGalleryItemIntoImageView(item, this, false)
                    }
                }

                // A type 0 item keeps the layover color even when its position is selected.
                val selectionColor = if (selectionManager.isSelected(adapterPosition) && item.type != 0) {
                    BrandingHelper.getInstance().getBrandingOrPrimaryColor(this.context)
                } else {
                    resources.getColor(R.color.layover)
                }
                cl_item_image.setBackgroundColor(selectionColor)

                onClick {
                    if (item.type != 0)
                        (selectionManager as SingleSelectionManager).setSelection(adapterPosition, true)

                    listener.onCellClicked(item)
                }
            }
        }
    }

}
