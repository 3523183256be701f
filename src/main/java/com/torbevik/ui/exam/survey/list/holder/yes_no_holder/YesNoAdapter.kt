/*
 * Lists the inputs of one question entry as yes/no rows. setItems swaps in a new entry's inputs
 * and redraws every row.
 */
package com.torbevik.ui.exam.survey.list.holder.yes_no_holder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionInput

class YesNoAdapter : RecyclerView.Adapter<YesNoHolder>() {

    /**
     * Null until setItems is first called, so the count is 0 and binding does nothing.
     */
    private var items: List<QuestionInput>? = null

    fun setItems(entry: QuestionEntry) {
        items = entry.inputs
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YesNoHolder {
        return YesNoHolder.inflate(parent)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: YesNoHolder, position: Int) {
        items?.let {
            holder.bind(it[position])
        }
    }

}
