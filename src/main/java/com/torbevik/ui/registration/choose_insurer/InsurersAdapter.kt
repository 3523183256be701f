/*
 * Feeds an auto-complete field with insurer names followed by fixed footer entries, filtered by
 * word prefix. For each query, performFiltering builds a new list and publishResults replaces
 * filteredItems, which getCount, getItem and getView all read.
 */
package com.torbevik.ui.registration.choose_insurer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

class InsurersAdapter(context: Context, private val items: ArrayList<String>, private val footerItems: ArrayList<String>) : BaseAdapter(), Filterable {

    private val inflater = LayoutInflater.from(context)
    private var insurersFilter = InsurersFilter()
    /**
     * Before any query the list is every name followed by the footer, so two names and one footer
     * give a count of 3.
     */
    private var filteredItems: List<String> = initialData()

    override fun getCount() = filteredItems.size

    override fun getItem(position: Int): Any = filteredItems[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        view.text = getItem(position).toString()
        return view
    }

    override fun getFilter(): Filter = insurersFilter

    private fun initialData() = items + footerItems

    inner class InsurersFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val results = Filter.FilterResults()

            // An empty or null query restores the full list, so clearing the field shows
            // everything again.
            if (constraint == null || constraint.isEmpty()) {
                val data = initialData()

                results.values = data
                results.count = data.size
            } else {
                // For example, the query "Be" becomes "be" and keeps "Alpha Beta" through its
                // second word but drops "Gamma", and then the footer is appended.
                val filterString = constraint.toString().toLowerCase()
                // A name matches when it, or any of its words, starts with the query; footer items are always kept
                val newValues = ArrayList(items).filterTo(ArrayList()) { value ->
                    val lowerCaseValue = value.toLowerCase()
                    lowerCaseValue.startsWith(filterString) || lowerCaseValue.split(" ".toRegex()).any { it.startsWith(filterString) }
                }
                newValues += footerItems

                results.values = newValues
                results.count = newValues.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            filteredItems = results?.values as? ArrayList<String> ?: ArrayList<String>()
            // Footer entries are appended to every result, so the count is above zero whenever the
            // footer is non-empty, and the adapter is invalidated only for an empty result.
            if (results?.count ?: 0 > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
