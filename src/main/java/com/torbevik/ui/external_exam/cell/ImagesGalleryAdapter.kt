/*
 * Holds gallery items under a single-selection manager and lets callers read or set the selected
 * item. Selection is tracked as positions in selectedPositions, and the getters cast items back to
 * EEGalleryItem.
 */
package com.torbevik.ui.external_exam.cell

import com.torbevik.ui.external_exam.base.EEGalleryItem
import com.torbevik.ui.widget.celladapter.select.SelectableCellAdapter
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager

class ImagesGalleryAdapter : SelectableCellAdapter(SingleSelectionManager()) {

    val selectedItem: EEGalleryItem get() {
        // Throws when no position is selected, because first() fails on an empty collection.
        return items[selectedPositions.first()] as EEGalleryItem
    }


    fun setSelectedItems(selectedItem: EEGalleryItem) {
        // Clears earlier selections first. An item matches only when its uri, local file, type and
        // the very same bitmap instance (compared with ===) all agree; with no match, nothing is
        // selected.
        clearSelections(false)
        val index = items.indexOfFirst {
            (it as EEGalleryItem).uri == selectedItem.uri &&
                    it.localFileSrc == selectedItem.localFileSrc &&
                    it.bitmap === selectedItem.bitmap &&
                    it.type == selectedItem.type
        }

        if (index != -1) {
            selectedPositions.add(index)
        }
    }

    val allItems: MutableList<EEGalleryItem> get() {
            return items as MutableList<EEGalleryItem>
    }

}
