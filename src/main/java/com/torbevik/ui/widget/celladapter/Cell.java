package com.torbevik.ui.widget.celladapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row showing one item of type T; CellAdapter sets the item and the listener L
 * registered for the cell, then binds it.
 */
public abstract class Cell<T, L extends Cell.Listener<T>> extends RecyclerView.ViewHolder {

    /**
     * Null until the adapter binds; replaced each time a recycled cell is bound again.
     */
    private T item;
    private L listener;

    public Cell(View itemView) {
        super(itemView);
    }

    /**
     * Called after setListener and setItem, so getItem and getListener are ready here.
     */
    protected abstract void bindView();

    /**
     * Lets adapters outside this package bind a cell after setting its item.
     */
    public void bindViewInternal() {
        bindView();
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public interface Listener<T> {
        void onCellClicked(T item);
    }
}
