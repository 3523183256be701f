/*
 * SelectableCellAdapter attaches itself in its constructor. Subclasses decide in setSelection how
 * positions change and call rebind for each position touched. The set is handed out live, so
 * callers can change it without any rebind.
 */
package com.torbevik.ui.widget.celladapter.select.mode;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps which adapter positions are selected; a change rebinds the rows it touches.
 */
public abstract class SelectionManager {

    /**
     * TreeSet keeps positions in ascending order and without duplicates.
     */
    protected final Set<Integer> selectedPositions = new TreeSet<>();
    protected RecyclerView.Adapter<?> adapter;

    public void attach(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public void clearSelections() {
        selectedPositions.clear();
    }

    public abstract void setSelection(int position, boolean selected);

    protected void rebind(int position) {
        // Positions outside the adapter's range, and any change made before attach, are skipped
        // instead of notified.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }
}
