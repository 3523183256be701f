/*
 * Binds a State item into a list row by writing its name into the tvName text view; with no bound
 * item the text is set to null.
 */
package com.torbevik.amwell.ui.profile.state.cell

import android.view.View
import android.widget.TextView

import com.taldavo.sdk.entity.State
import com.torbevik.R
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.view_item_amwell_state)
class AmWellStateCell(view: View) : Cell<State, Cell.Listener<State>>(view) {
  override fun bindView() {
    val textView = itemView.findViewById<TextView>(R.id.tvName)
    textView.text = item?.name
  }
}
