package com.torbevik.ui.widget.celladapter.select;

import com.torbevik.ui.widget.celladapter.Cell;
import com.torbevik.ui.widget.celladapter.CellAdapter;
import com.torbevik.ui.widget.celladapter.select.mode.SelectionManager;

import java.util.Set;

/**
 * A CellAdapter whose rows can be selected, as its selection manager decides.
 */
public class SelectableCellAdapter extends CellAdapter {

    private final SelectionManager selectionManager;

    public SelectableCellAdapter(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
        // The manager rebinds rows through this adapter; until it is attached, its setSelection
        // changes no row.
        selectionManager.attach(this);
    }

    public Set<Integer> getSelectedPositions() {
        return selectionManager.getSelectedPositions();
    }

    public void setSelection(int position, boolean selected) {
        selectionManager.setSelection(position, selected);
    }

    /**
     * Clears every selection; rebinds all rows when notify is true.
     */
    public void clearSelections(boolean notify) {
        selectionManager.clearSelections();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves only the given position selected (or none) and rebinds all rows.
     */
    public void setSingleSelectionAndRebind(int position, boolean selected) {
        selectionManager.clearSelections();
        if (selected) {
            // Adds to the manager's live set directly, skipping its setSelection, so this works
            // whatever mode the manager enforces; the full rebind below covers every changed row.
            selectionManager.getSelectedPositions().add(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        // Set before super binds, so the cell's own bind already reads this adapter's manager.
        if (cell instanceof SelectableCell) {
            ((SelectableCell) cell).setSelectionManager(selectionManager);
        }
        super.onBindViewHolder(cell, position);
    }
}
