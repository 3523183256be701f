/*
 * Binds one country's code, name and dial code into a list row and highlights where they match the
 * current search text. bindView reads item and textToHighlight from ToggableCell. With no search
 * text it sets the three texts plainly. Otherwise it passes each value and its TextView to
 * setHighlightedText, and the name is highlighted only after a word-prefix check. After binding,
 * it requests layout on two text views and on the row.
 */
package com.torbevik.ui.registration

import android.view.View
import android.widget.TextView
import com.torbevik.R
import com.torbevik.ui.helper.setHighlightedText
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.toggle.ToggableCell
import java.util.Locale

@Layout(R.layout.view_phone_code_by_country_item)
class CountryPhoneCodeCell(view: View) : ToggableCell<CountryPhoneCode, CountryPhoneCodeCell.CountryPhoneCodeCellListener>(view) {
    override fun bindView() {
        val view = itemView
        item?.let {
            // Null or empty search text means there is nothing to mark, so all three fields show
            // unmarked text.
            if (textToHighlight.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_cell_country_code).text = it.code
                view.findViewById<TextView>(R.id.tv_cell_country_name).text = it.name
                view.findViewById<TextView>(R.id.tv_cell_phone_code).text = it.dialCode
            } else {
                setHighlightedText(it.code, textToHighlight, view.findViewById(R.id.tv_cell_country_code))

                // highlight the name only when one of its words starts with the search text
                if ((it.name.lowercase(Locale.US).split(" ", "/").any { phrase ->
                        phrase.startsWith(textToHighlight)})) {
                    // Example: "Bosnia/Herzegovina" splits into "bosnia" and "herzegovina", so the
                    // search "herz" highlights the name and "snia" leaves it plain. Only the name
                    // is lowercased before the comparison, not the search text.
                    setHighlightedText(it.name, textToHighlight, view.findViewById(R.id.tv_cell_country_name))
                } else {
                    view.findViewById<TextView>(R.id.tv_cell_country_name).text = it.name
                }
                setHighlightedText(it.dialCode, textToHighlight, view.findViewById(R.id.tv_cell_phone_code))
            }
            // Layout is requested after the texts change so that these views and the row are
            // measured again for the new content.
            view.findViewById<TextView>(R.id.tv_cell_phone_code).requestLayout()
            view.findViewById<TextView>(R.id.tv_cell_country_name).requestLayout()
            this.itemView.requestLayout()
        }
    }

    interface CountryPhoneCodeCellListener : Cell.Listener<CountryPhoneCode>
}
