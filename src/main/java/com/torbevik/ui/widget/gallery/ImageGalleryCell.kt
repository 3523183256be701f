/*
 * Binds one gallery entry to a recycled row. It first clears leftover state, then loads a
 * downscaled image only when the model has a non-empty URL. The Picasso callbacks then draw the
 * selection frame and the tag dot. A click first records the row in the single-selection manager,
 * then notifies the listener. Rows with no item or an empty URL get neither an image load nor a
 * click handler from this bind.
 */
package com.torbevik.ui.widget.gallery

import android.view.View
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.getTintedDrawable
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.select.SelectableCell
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager
import kotlinx.android.synthetic.main.view_image_gallery_item.view.*

@Layout(R.layout.view_image_gallery_item)
class ImageGalleryCell(v: View) :
    SelectableCell<ImageGalleryCellModel, Cell.Listener<ImageGalleryCellModel>>(v) {

    override fun bindView() =
        with(itemView) {

            // A recycled row may still carry the previous row's background, or get a late image
            // from an earlier request, so both are reset before binding.
            ivImage.background = null
            Picasso.get().cancelRequest(ivImage)
            if (this@ImageGalleryCell.item != null) {

                // Only cells with an image URL load a picture and react to clicks
                item?.url.takeUnless { it.isNullOrEmpty() }
                    ?.let {
                        // onlyScaleDown keeps images smaller than 120x90 dp at their own size.
                        // Larger ones are shrunk with centerInside to fit that box, keeping their
                        // aspect ratio.
                        Picasso.get()
                            .load(item?.url)
                            .resize(
                                context.dpToPx(120),
                                context.dpToPx(90)
                            )
                            .onlyScaleDown()
                            .centerInside()
                            .into(this.ivImage, object : Callback {

                                // The selection frame and tag dot appear only after the image has
                                // arrived, so they never frame an empty placeholder.
                                override fun onSuccess() {
                                    setSelectedUi()
                                    showTag()
                                }

                                // A failed load gets no selection frame, but the tag dot is still
                                // updated.
                                override fun onError(e: Exception) {
                                    ivImage.background = null
                                    showTag()
                                }
                            })

                        // The selection is set before the listener runs, so it is already recorded
                        // when onCellClicked is handled.
                        this.onClick {
                            (selectionManager as? SingleSelectionManager)?.setSelection(adapterPosition, true)
                            listener.onCellClicked(item)
                        }
                    }
            }
        }

    private fun View.showTag() {
        // The dot shows only when showTag is true and the tag is non-empty. A null item or null
        // tag counts as length 0, which hides it.
        if (this@ImageGalleryCell.item?.showTag == true && (item?.tag?.length ?: 0) > 0) {
            itemTagImage.background =
                context.getTintedDrawable(
                    R.drawable.ic_dot_primary,
                    BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
                )
            itemTagImage.visible()
        } else {
            itemTagImage.gone()
        }

    }

    private fun View.setSelectedUi() {
        // A selected row gets a rectangle tinted with the branding or primary colour; any other
        // row has its frame cleared.
        if (selectionManager.isSelected(adapterPosition)) {
            cl_iv_container.background =
                context.getTintedDrawable(
                    R.drawable.rectangle,
                    BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
                )
        } else {
            cl_iv_container.background = null
        }
    }
}
