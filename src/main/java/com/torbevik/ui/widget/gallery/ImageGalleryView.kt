/*
 * Shows a horizontal strip of image thumbnails with a large preview of the chosen one, an optional
 * tag label that can be edited through a dropdown text field, and an optional delete button.
 * setItems and removeItemFromList select item 0 and call loadImagePreview, as does tapping a
 * thumbnail. loadImagePreview stores the model in activeModel and loads its image with Picasso,
 * and the tag label and delete button are refreshed only when that load ends. activeModel is the
 * state shared by tag editing and deletion. A committed edit goes through updateTag, which writes
 * the tag into the model, notifies tagListener and rebinds the matching thumbnail.
 */
package com.torbevik.ui.widget.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.text.InputFilter
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.getTintedDrawable
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.select.SelectableCellAdapter
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager
import kotlinx.android.synthetic.main.view_image_gallery.view.*
import java.io.File

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ImageGalleryView : FrameLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private val adapter = SelectableCellAdapter(SingleSelectionManager())
    /**
     * Model whose image was last requested for the preview; it is set before the load starts, and
     * tag edits and the delete button act on it.
     */
    private var activeModel: ImageGalleryCellModel? = null

    var tagListener: TagListener? = null

    private var bodyPartAdapter: BodyPartAdapter? = null
    var editTagListener: EditTagListener? = null
    var imageStateListener: ImageGalleryListener? = null

    private fun init() {
        inflate(context, R.layout.view_image_gallery, this)
        this.adapter.registerCell(
            ImageGalleryCellModel::class.java,
            ImageGalleryCell::class.java,
            object : Cell.Listener<Any> {
                override fun onCellClicked(model: Any) {
                    // A tapped model of another type reaches loadImagePreview as null, which
                    // clears activeModel and loads nothing.
                    loadImagePreview(model as? ImageGalleryCellModel)
                }
            }
        )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvImages.layoutManager = layoutManager
        rvImages.adapter = adapter
        initEditTag()
        initDeleteImage()
        BrandingHelper.instance.checkRecyclerViews(rvImages)
    }

    private fun showDeleteImage(model: ImageGalleryCellModel?) {
        if (model?.editTag == true) {
            deleteImage.visible()
        } else {
            deleteImage.gone()
        }
    }

    private fun initDeleteImage() {
        deleteImage.onClick {
            // Deletion is only reported here; the view drops the item only when removeItemFromList
            // is later called with it.
            if (activeModel != null && imageStateListener != null) {
                imageStateListener?.onDelete(activeModel!!)
            }
        }
    }

    fun removeItemFromList(item: ImageGalleryCellModel) {
        adapter.clearSelections(false)
        adapter.items.remove(item)
        adapter.notifyDataSetChanged()

        // After any removal the first remaining item is selected and previewed, so the preview
        // always moves to item 0.
        if (adapter.items.isNotEmpty()) {
            adapter.setSingleSelectionAndRebind(0, true)
            loadImagePreview(adapter.items[0] as ImageGalleryCellModel)
        } else {
            // With no items left, the editor, tag, preview and delete button are hidden, while
            // activeModel still holds the removed model.
            imageStateListener?.onLastItemRemoved()
            hideEditTagView()
            hideTag()
            ivPreview.gone()
            deleteImage.gone()
        }
    }

    /**
     * True from showEditTagView until hideEditTagView, since only those two change the edit
     * layout's visibility.
     */
    val isInTagEditing: Boolean
        get() = editTagLayout.isVisible

    private fun initEditTag() {
        edtTagName.threshold = 0
        bodyPartAdapter = BodyPartAdapter(context, R.layout.body_part_dropdown_item)
        edtTagName.setAdapter(bodyPartAdapter)

        // Typed tags are limited to 20 characters; any text beyond that is dropped as it is
        // entered.
        edtTagName.filters = arrayOf(
            InputFilters.emojiInputFilter,
            InputFilter.LengthFilter(20)
        )
        edtTagName.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val bodyItem = adapterView?.getItemAtPosition(position) as BodyItem?
                if (bodyItem != null) {
                    // Picking a suggestion commits its value at once, as Done does for typed text.
                    updateTag(bodyItem.value)
                }
            }
        })
        edtTagName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        updateTag(edtTagName.text.toString())
                    }
                }
                // Returning false lets the default editor-action handling run as well.
                return false
            }
        })
    }

    /**
     * Closes the editor first, then acts only if the text differs from the shown label: it writes
     * the tag into activeModel, reports it when the model has an id, and refreshes the label and
     * thumbnail. Committing the same text again just closes the editor.
     */
    fun updateTag(tag: String) {
        hideEditTagView()
        if (tvTagText.text != tag) {
            activeModel?.tag = tag
            if (activeModel?.id != null) {
                tagListener?.onTagChanged(activeModel!!.id, tag)
            }
            updatePreviewTag(tag)
            updateThumbnailTagImage()
        }
    }

    private fun updatePreviewTag(tag: String) {
        tvTagText.text = tag
        // An empty tag removes the dot from the label; otherwise the dot is tinted with the
        // branding or primary color.
        if (tag.isEmpty()) {
            tagImage.background = null
        } else {
            val color = BrandingHelper.instance.getBrandingOrPrimaryColor(context)
            tagImage.background = context.getTintedDrawable(R.drawable.ic_dot_primary, color)
        }
        BrandingHelper.instance.applyBranding(tagImage)
    }

    private fun updateThumbnailTagImage() {
        val currentItems = adapter.items
        // rebind the thumbnail of the active model so its tag is refreshed
        val idx = currentItems.indexOfFirst { (it as? ImageGalleryCellModel)?.id == activeModel?.id }
        // Thumbnails are matched by id, so with a null activeModel only an item whose id is null
        // would be rebound.
        if (idx != -1) {
            adapter.notifyItemChanged(idx)
        }
    }

    private fun showTag(model: ImageGalleryCellModel?) {
        // The tag shows only when the model allows it and it is either editable or already has
        // text; for example, showTag true, editTag false and an empty tag hide it.
        if (model?.showTag == true && (model.editTag || !model.tag.isNullOrEmpty())) {
            configureTag(model)
        } else {
            hideTag()
        }
    }

    private fun configureTag(model: ImageGalleryCellModel?) {
        val tagText = model?.tag ?: ""
        updatePreviewTag(tagText)
        if (model?.editTag == true) {
            tagHolder.onClick { showEditTagView() }
            editTagLayout.onClick { hideEditTagView() }
        }
        tagHolder.visible()
    }

    private fun showEditTagView() {
        editTagListener?.onStateChanged(true)
        // The field is cleared and the current tag is passed to the adapter as previousTag; with a
        // non-empty tag the dropdown opens at once after filterPreviousTag.
        val tag = activeModel?.tag ?: ""
        bodyPartAdapter?.previousTag = tag
        edtTagName.text.clear()
        edtTagName.requestFocus()
        if (tag.isNotEmpty()) {
            edtTagName.filterPreviousTag()
            edtTagName.showDropDown()
        }
        editTagLayout.visible()
        showKeyboard(edtTagName)
    }

    fun hideEditTagView() {
        editTagListener?.onStateChanged(false)
        hideKeyboard()
        editTagLayout.gone()
    }

    private fun hideTag() {
        tagHolder.gone()
    }

    fun setScaleMode(aspectRatio: Point?, scaleToFit: Boolean) {
        // FIT_CENTER shows the whole image; CENTER_CROP fills the preview and may cut edges.
        ivPreview.scaleType = if (scaleToFit) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        val params = ivPreview.layoutParams as ConstraintLayout.LayoutParams
        if (aspectRatio != null) {
            // constrain height based on aspect ratio
            params.height = 0
            // Height 0 with "H,x:y" lets ConstraintLayout derive the height from the width; for
            // example, (16, 9) on a 1080 px wide preview gives 1080 × 9 / 16 = 607.5 px.
            params.dimensionRatio = "H,${aspectRatio.x}:${aspectRatio.y}"
        } else {
            // no aspect ratio set, let the image wrap its content
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimensionRatio = ""
        }
        // requestLayout makes the changed layout params take effect.
        ivPreview.requestLayout()
    }

    fun setItems(items: List<ImageGalleryCellModel>) {
        adapter.clearSelections(false)
        adapter.setItems(items)
        // An empty list leaves the previous preview, tag and activeModel in place.
        if (items.isNotEmpty()) {
            adapter.setSingleSelectionAndRebind(0, true)
            loadImagePreview(items[0])
        }
    }

    private fun loadImagePreview(model: ImageGalleryCellModel?) {
        // Screen width comes from the hosting Activity's display; if the context is not an
        // Activity, the metrics stay unfilled and widthPixels is 0.
        val metrics = DisplayMetrics()
        val display: Display? = (context as? Activity)?.window?.windowManager?.defaultDisplay
        display?.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        var url: String? = model?.url
        activeModel = model
        // Any pending load into the preview is cancelled, so its callbacks cannot show an older
        // model's tag after this one is chosen.
        Picasso.get().cancelRequest(findViewById<ImageView>(R.id.ivPreview))
        // A null or empty url skips loading, so the old image, tag and delete button stay as they
        // were even though activeModel has changed.
        if (!url.isNullOrEmpty()) {
            try {
                if (File(url!!).exists()) {
                    url = "file://$url"
                }
            } catch (e: Exception) {
            }
            progress.visibility = View.VISIBLE
            // The image is resized to the screen width with its height derived from it, never
            // scaled up, and fitted inside those bounds.
            Picasso.get().load(url).resize(widthPixels, 0).onlyScaleDown().centerInside()
                    .into(findViewById<ImageView>(R.id.ivPreview), object : Callback {
                        override fun onSuccess() {
                            progress.visibility = View.GONE
                            // Tag and delete button are refreshed for this model once the load
                            // finishes, whether it succeeds or fails.
                            showTag(model)
                            showDeleteImage(model)
                        }

                        override fun onError(e: Exception) {
                            progress.visibility = View.GONE
                            showTag(model)
                            showDeleteImage(model)
                        }
                    })
        }
    }
}
