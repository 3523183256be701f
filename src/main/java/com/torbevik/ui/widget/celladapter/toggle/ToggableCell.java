/*
 * Base for list cells that carry three display values (checked state, highlight text and
 * professional mode), which ToggleCellAdapter copies onto each cell during binding so the cell's
 * own binding code can read them through the getters.
 */
package com.torbevik.ui.widget.celladapter.toggle;

import android.view.View;

import com.torbevik.ui.widget.celladapter.Cell;

public abstract class ToggableCell<T, R extends Cell.Listener<T>> extends Cell<T, R> {

    private boolean isChecked;
    private String textToHighlight;
    private boolean isProfessionalMode;

    public ToggableCell(View itemView) {
        super(itemView);
    }

    /**
     * Package-private, so only code in this package, such as ToggleCellAdapter, can change a
     * cell's checked state.
     */
    void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getTextToHighlight() {
        return textToHighlight;
    }

    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
    }

    public boolean isProfessionalMode() {
        return isProfessionalMode;
    }

    public void setProfessionalMode(boolean professionalMode) {
        isProfessionalMode = professionalMode;
    }
}
