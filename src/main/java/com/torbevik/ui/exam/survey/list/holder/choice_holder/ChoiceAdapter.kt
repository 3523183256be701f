/*
 * Shows a question entry's inputs as a list of choices, tracks which ones are selected and lets
 * rows be removed. setItems sorts the inputs, keeps the non-deleted ones in displayItems and
 * builds selectedPositions to match them index for index. Each inflated holder reports taps back
 * through onCheck and onRemove. These update both lists, write the new state into the input's
 * params map and notify the listeners. setItems must run before onCheck or onRemove, because
 * selectedPositions is lateinit.
 */
package com.torbevik.ui.exam.survey.list.holder.choice_holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionInput
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.exam.survey.listener.MultyCheckListener
import com.torbevik.ui.exam.survey.listener.RemoveListener
import com.torbevik.ui.exam.survey.listener.RemovedAllListener
import com.torbevik.ui.exam.survey.listener.SingleCheckListener

/**
 * ChoiceAdapter class used for create items in recycler view.
 */
class ChoiceAdapter: RecyclerView.Adapter<ChoiceHolder>(), SingleCheckListener,
    RemoveListener {
    private var items: List<QuestionInput>? = null
    var mode: Mode = Mode.SINGLE_CHOICE
    var canDeleteAll: Boolean = false
    /**
     * Holds one flag for each entry of displayItems, at the same index; onRemove removes from both
     * lists so the indexes stay aligned.
     */
    private lateinit var selectedPositions: MutableList<Boolean>
    var checkListener: MultyCheckListener? = null
    var removedAllListener: RemovedAllListener? = null

    /** The current question list of filtered items (non-deleted). */
    private var displayItems: MutableList<QuestionInput>? = null

    /**
     * Set current items for show in list. Sort items
     * @param entry The question entry to display.
     */
    fun setItems(entry: QuestionEntry) {
        val sortAlphabetical = entry.params?.get("bool_ui_sort_alphabetical")?.toBoolean()
        items = if (sortAlphabetical == true) {
            entry.inputs.sortedBy { it.params?.get("string_ui_question") ?: "" }
        } else {
            // sortedBy is stable, and a missing or non-numeric criterion counts as 0. For example,
            // criteria "2", absent and "1" end up ordered as absent, "1", "2".
            entry.inputs.sortedBy { it.params?.get("int_ui_sort_criteria")?.toIntOrNull() ?: 0 }
        }
        items?.let { inputs ->
            // Track which items are non-deleted for display
            displayItems = inputs.asSequence().filter {
                // An input is dropped only when its bool_ui_is_deleted param parses to true; a
                // missing value or any other text keeps it.
                !(it.params["bool_ui_is_deleted"]?.toBoolean() ?: false)
            }.toMutableList()
            selectedPositions = displayItems!!.asSequence().map {
                it.params["bool_ui_is_selected"]?.toBoolean() ?: false
            }.toMutableList()
            notifyDataSetChanged()
            // The listener receives the same mutable list that onCheck and onRemove later change.
            checkListener?.onCheckChanged(selectedPositions)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceHolder {
        val inflatedHolder = ChoiceHolder.inflate(parent)
        inflatedHolder.checkListener = this
        inflatedHolder.removeListener = this
        BrandingHelper.instance.applyBranding(inflatedHolder.itemView)
        return inflatedHolder
    }

    override fun getItemCount(): Int {
        return displayItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChoiceHolder, position: Int) {
        displayItems?.let {
            holder.mode = mode
            holder.bind(it[position])

            // When only one row remains, its remove button is shown only if canDeleteAll is set,
            // so by default the last choice cannot be deleted.
            if (itemCount == 1){
                if (!canDeleteAll){
                    holder.hideRemoveButton()
                } else {
                    holder.showRemoveButton()
                }
            } else {
                holder.showRemoveButton()
            }
        }
    }

    override fun onCheck(position: Int) {
        when(mode){

            Mode.SINGLE_CHOICE -> {
                // Tapping a row that is already selected does nothing in single mode, so the
                // selection cannot be cleared this way.
                if (!selectedPositions[position]) {
                        // Finds the first selected index, then clears it in both params and the
                        // list and redraws it before marking the tapped row. For example, [false,
                        // true, false] with a tap on 2 becomes [false, false, true].
                        val iterator = selectedPositions.iterator()
                        var i = 0
                        var index = -1
                        while (iterator.hasNext()) {
                            if (iterator.next()) {
                                index = i
                                break
                            }
                            i++
                        }
                        if (index >= 0) {
                            displayItems?.get(index)?.params?.put("bool_ui_is_selected", false.toString())
                            selectedPositions[index] = false
                            notifyItemChanged(index)
                        }
                    displayItems?.get(position)?.params?.put("bool_ui_is_selected", true.toString())
                    selectedPositions[position] = true
                    notifyItemChanged(position)
                }
            }

            Mode.MULTY_CHOICE -> {
                // Multi mode flips the tapped row and stores the new value in params as "true" or
                // "false".
                selectedPositions[position] = !selectedPositions[position]
                displayItems?.get(position)?.params?.put("bool_ui_is_selected", selectedPositions[position].toString())
                notifyItemChanged(position)
            }
        }

        checkListener?.onCheckChanged(selectedPositions)
    }

    override fun onRemove(position: Int) {
        // The deleted flag is written into the input's params, which are still held in items,
        // before the row leaves both parallel lists at the same index. A full refresh follows
        // because every later position shifts.
        displayItems?.get(position)?.params?.put("bool_ui_is_deleted", true.toString())
        displayItems?.removeAt(position)
        selectedPositions.removeAt(position)
        notifyDataSetChanged()

        // Once the last row is gone, removedAllListener is told.
        if (itemCount <= 0){
            removedAllListener?.onAllItemsRemoved()
        }
    }
    enum class Mode {
        SINGLE_CHOICE, MULTY_CHOICE
    }
}
