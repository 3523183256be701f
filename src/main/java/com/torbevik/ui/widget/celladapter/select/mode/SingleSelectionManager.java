package com.torbevik.ui.widget.celladapter.select.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * At most one position is selected: selecting one deselects the one before.
 */
public class SingleSelectionManager extends SelectionManager {

    @Override
    public void setSelection(int position, boolean selected) {
        // Copied before clearing so the row that loses its selection is rebound too.
        List<Integer> changed = new ArrayList<>(selectedPositions);
        selectedPositions.clear();
        if (selected) {
            selectedPositions.add(position);
        }
        // Added even when deselecting; a position that was already selected is rebound twice.
        changed.add(position);
        for (int changedPosition : changed) {
            rebind(changedPosition);
        }
    }
}
