package com.torbevik.ui.widget.celladapter.select;

import android.view.View;

import com.torbevik.ui.widget.celladapter.Cell;
import com.torbevik.ui.widget.celladapter.select.mode.SelectionManager;

/**
 * A cell that reads and changes its row's selection through the adapter's selection manager.
 */
public abstract class SelectableCell<T, L extends Cell.Listener<T>> extends Cell<T, L> {

    /**
     * Null until the adapter first binds this cell; it is set again on every bind, so a recycled
     * cell follows the adapter now binding it.
     */
    private SelectionManager selectionManager;

    public SelectableCell(View itemView) {
        super(itemView);
    }

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    /**
     * Package-private so only SelectableCellAdapter, in this package, assigns it.
     */
    void setSelectionManager(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }
}
