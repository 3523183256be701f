/*
 * Holds one checked state, highlight text and professional-mode flag for the whole list and pushes
 * them onto every ToggableCell as it is bound. setChecked and setTextToHighlight redraw all rows,
 * while setProfessionalMode only stores the value, so that value reaches each row the next time
 * the row is bound.
 */
package com.torbevik.ui.widget.celladapter.toggle;

import com.torbevik.ui.widget.celladapter.Cell;
import com.torbevik.ui.widget.celladapter.CellAdapter;

public class ToggleCellAdapter extends CellAdapter {

    private boolean isChecked;
    private String textToHighlight;
    private boolean isProfessionalMode;

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        // Other cell types are bound without these values. The copy happens before the base
        // binding so that binding already sees the current state.
        if(cell instanceof ToggableCell) {
            ToggableCell toggable = (ToggableCell) cell;
            toggable.setChecked(isChecked);
            toggable.setTextToHighlight(textToHighlight);
            toggable.setProfessionalMode(isProfessionalMode);
        }
        super.onBindViewHolder(cell, position);
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyDataSetChanged();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isProfessionalMode() {
        return isProfessionalMode;
    }

    public void setProfessionalMode(boolean professionalMode) {
        isProfessionalMode = professionalMode;
    }

    public String getTextToHighlight() {
        return textToHighlight;
    }

    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
        notifyDataSetChanged();
    }
}
