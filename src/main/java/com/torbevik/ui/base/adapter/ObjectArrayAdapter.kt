/*
 * This array adapter shows each item as text built by a function from the caller instead of
 * toString, with one layout for both list and drop-down rows.
 */
package com.torbevik.ui.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ObjectArrayAdapter<T>(context: Context, private val resource: Int, objects: List<T>, private val stringLambda: (T) -> String) : ArrayAdapter<T>(context, resource, objects) {

    private val inflater: LayoutInflater= LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled views are reused. Text is set only when the layout's root is a TextView;
        // otherwise the view comes back unfilled.
        val view = convertView ?: inflater.inflate(resource, parent, false)
        (view as? TextView)?.let {
            it.text = stringLambda(getItem(position))
        }
        return view
    }

    /**
     * Drop-down rows use the same layout and text function as the closed view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getView(position, convertView, parent)
    }
}
