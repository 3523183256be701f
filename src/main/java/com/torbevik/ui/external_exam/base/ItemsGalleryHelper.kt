/*
 * Runs a horizontal strip of attachment items, a large preview image, a delete button and a
 * comment row. The adapter's list always starts with one type 0 "add" entry, and media items are
 * inserted in front of it, so the last media item sits at size - 2. Each selection path ends in
 * selectItem. selectItem records the item, shows it in the big image, refreshes the comment row
 * and notifies listener. When isMultipleAttachmentMode is false, the strip and comment row are
 * hidden and each add first clears the other entries.
 */
package com.torbevik.ui.external_exam.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.cell.ImagesGalleryAdapter
import com.torbevik.ui.external_exam.cell.ImagesGalleryCell
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setEEGalleryItemIntoImageView
import com.torbevik.ui.widget.celladapter.Cell

class ItemsGalleryHelper(
        val context: Context,
        editCommentRequest: EditCommentRequest,
        val recyclerView: RecyclerView,
        val bigImage: ImageView,
        deleteItemImageView: ImageView,
        editCommentCLContainer: ConstraintLayout,
        val editCommentTextView: TextView,
        val editCommentImageView: ImageView,
        val editCommentUnderlineView: View,
        brandingHelper: BrandingHelper?,
        val isMultipleAttachmentMode: Boolean,
        val listener: ActionListener,
        val bigImageClickListener: BigImageClickListener
){

    private val adapter = ImagesGalleryAdapter()

    /**
     * Only selectItem sets this. The init code shows the "add" entry without setting it, so taps
     * on the big image do nothing until a media item is selected.
     */
    private var currentSelectedItem: EEGalleryItem? = null

    /**
     * Read by changeCommentUI for the underline of a non-empty comment; when it is null,
     * colorPrimary is used instead.
     */
    private var brandingColor: Int? = null

    interface ActionListener {
        fun onItemAddClicked()
        fun onItemDeleteClick(item: EEGalleryItem, isLastItem: Boolean)
        fun onImageItemClicked(item: EEGalleryItem)
    }

    interface BigImageClickListener {
        fun onImageItemClicked(item: EEGalleryItem)
    }

    interface EditCommentRequest {
        fun showEditCommentUI(initialText: String)
    }

    /**
     * Without multiple attachments, the strip and comment editor are hidden. Otherwise, tapping
     * the comment row opens the editor with the adapter's currently selected item's comment, or ""
     * when it has none.
     */
    init {

        if (!isMultipleAttachmentMode) {
            recyclerView.gone()
            editCommentCLContainer.gone()
        } else {
            editCommentCLContainer.onClick {
                editCommentRequest.showEditCommentUI(adapter.selectedItem.comment ?: "")
            }
        }

        brandingColor = brandingHelper?.getColor("colorBranding")

        // Clicks are routed by item.type: a media item (1) is selected, the "add" entry (0) asks
        // listener to add, and any other type is ignored.
        adapter.registerCell(EEGalleryItem::class.java, ImagesGalleryCell::class.java, object : Cell.Listener<EEGalleryItem> {
            override fun onCellClicked(item: EEGalleryItem) {
                // type 1 is a media item, type 0 is the "add" button
                if (item.type == 1) {
                    selectItem(item)
                } else if (item.type == 0) {
                    listener.onItemAddClicked()
                }
            }
        })

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        BrandingHelper.getInstance().checkRecyclerViews(recyclerView)

        val plusBitmap = BrandingHelper.getBitmapFromVectorDrawable(context, R.drawable.ic_add_circle_48dp)
        // This local shadows the field and falls back to colorPrimary, so the plus icon is always
        // tinted.
        val brandingColor = brandingHelper?.getColor("colorBranding") ?: context.resources.getColor(R.color.colorPrimary)
        val tintedPlusBitmap = BrandingHelper.tintImage(plusBitmap, brandingColor)

        // The list is seeded with only the type 0 "add" entry, which is selected and previewed so
        // the big image is not empty at start.
        val initialItems = mutableListOf<EEGalleryItem>()
        initialItems.add(EEGalleryItem(null, "", tintedPlusBitmap, 0, null))
        adapter.setItems(initialItems)
        adapter.setSelectedItems(initialItems.first())
        adapter.notifyDataSetChanged()
        setEEGalleryItemIntoImageView(initialItems.first(), bigImage, true)

        bigImage.onClick {
            currentSelectedItem?.let {
                bigImageClickListener.onImageItemClicked(it)
            }
        }

        deleteItemImageView.onClick {
            onDeleteItemImageViewClick()
        }
        
    }

    /**
     * Deletes the adapter's selected entry and then picks a neighbour. With [A,B,C,+], deleting B
     * (position 1) leaves [A,C,+]; since 1 < 2, position 1 (C) is selected. Deleting C (position
     * 2) leaves [A,B,+]; since 2 < 2 is false, itemCount - 2 = 1 (B) is selected. Deleting A from
     * [A,+] leaves only "+", so nothing is selected.
     */
    private fun onDeleteItemImageViewClick() {

        val selectedItem = adapter.selectedItem
        val removedPosition = adapter.selectedPositions.first()

        if( removedPosition != null ) {

            adapter.clearSelections(false)
            adapter.remove(selectedItem)
            adapter.notifyItemRemoved(removedPosition)

            // isLastItem is true when only the "add" entry remains.
            listener.onItemDeleteClick(selectedItem, adapter.itemCount == 1)

            if( adapter.itemCount > 1 ) {
                val itemToSelect: EEGalleryItem
                if( removedPosition < adapter.itemCount -1 ) {
                    adapter.setSingleSelectionAndRebind(removedPosition, true)
                    itemToSelect = adapter.getItem(removedPosition) as EEGalleryItem
                } else {
                    adapter.setSingleSelectionAndRebind(adapter.itemCount - 2, true)
                    itemToSelect = adapter.getItem(adapter.itemCount - 2) as EEGalleryItem
                }
                selectItem(itemToSelect)
            }
        }

    }

    /**
     * Inserts in front of the trailing "add" entry and then selects the new item.
     */
    fun addItem(item: EEGalleryItem) {
        if (!isMultipleAttachmentMode) {
            removeOtherItemsForSingleItemMode()
        }

        adapter.addItem(adapter.items.size - 1, item)
        selectLastItem()
    }

    /**
     * In single mode, only the first of items is kept and the rest are dropped; an empty list just
     * clears.
     */
    fun addItems(items: List<EEGalleryItem>) {
        if (!isMultipleAttachmentMode) {
            removeOtherItemsForSingleItemMode()
            if( items.isNotEmpty() ) {
                adapter.addItem(adapter.items.size - 1, items.first())
            }
        } else {
            adapter.addItems(adapter.items.size - 1, items)
        }
        selectLastItem()
    }

    private fun removeOtherItemsForSingleItemMode() {
        // keeps only the "add" item (type 0)
        adapter.allItems.removeAll {
            listener.onItemDeleteClick(it, false)
            it.type != 0
        }
    }

    /**
     * Lists only entries with a non-empty localFileSrc.
     */
    val allItems: List<EEGalleryItem>
        get() {
            return adapter.allItems.filter { it.localFileSrc.isNullOrEmpty() == false }
        }

    /**
     * Counts every adapter entry, the "add" entry included.
     */
    fun itemsCount(): Int = adapter.allItems.size

    /**
     * Changes the selected item's comment in place, then redraws the comment row.
     */
    fun applyCommentToSelectedItem(newComment: String) {
        adapter.selectedItem.comment = newComment
        changeCommentUI(adapter.selectedItem)
    }

    /**
     * Selects the last media item at size - 2; for example [A,B,+] has size 3 and selects B at 1.
     * With size below 2 nothing happens.
     */
    private fun selectLastItem() {
        val size = adapter.items.size
        if( size >= 2 ) {
            val lastItemIndex = size - 2
            adapter.setSingleSelectionAndRebind(lastItemIndex, true)
            val itemToSelect = adapter.getItem(lastItemIndex) as EEGalleryItem
            selectItem(itemToSelect)
            recyclerView.smoothScrollToPosition(size)
        }
    }

    /**
     * Adapter selection is left alone here; callers set it before calling this.
     */
    private fun selectItem(item: EEGalleryItem) {
        currentSelectedItem = item
        setEEGalleryItemIntoImageView(item, bigImage, true)
        changeCommentUI(item)
        listener.onImageItemClicked(item)
    }

    /**
     * Only applies in multiple mode. An empty comment hides the icon and uses the divider colour
     * for the underline; otherwise the underline gets the branding colour.
     */
    private fun changeCommentUI(item: EEGalleryItem){
        if(isMultipleAttachmentMode) {

            val comment = item.comment ?: ""
            editCommentTextView.text = comment
            editCommentImageView.visibility = if( comment.isEmpty() ) View.GONE else View.VISIBLE

            if( comment.isEmpty() ) {
                editCommentUnderlineView.setBackgroundColor(context.resources.getColor(R.color.view_divider))
            } else {
                val brandingColor = brandingColor ?: context.resources.getColor(R.color.colorPrimary)
                editCommentUnderlineView.setBackgroundColor(brandingColor)
            }
        }
    }

}
