/*
 * Registration fills three parallel lists, so a view type is the index of a registration and picks
 * the cell class and listener at that index. getItemViewType maps each item's class to that index,
 * onCreateViewHolder inflates the cell's layout and builds the cell by reflection, and
 * onBindViewHolder sets the item and binds it. The add methods notify only the inserted range,
 * while setItems copies the list and rebinds everything.
 */
package com.torbevik.ui.widget.celladapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for mixed item types: each item class is registered with the cell that
 * shows it (inflated from the cell's @Layout) and an optional listener told of taps on the cell.
 */
public class CellAdapter extends RecyclerView.Adapter<Cell> {

    /**
     * One index in all three lists belongs to one registration. A null listener is stored too, so
     * the lists stay aligned.
     */
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<? extends Cell>> cellClasses = new ArrayList<>();
    private final List<Cell.Listener> listeners = new ArrayList<>();
    /**
     * setItems swaps in a copy, so a list passed in is not changed by the adapter; getItems hands
     * out this live list.
     */
    private List<Object> items = new ArrayList<>();

    public CellAdapter registerCell(Class<?> itemClass, Class<? extends Cell> cellClass) {
        return registerCell(itemClass, cellClass, null);
    }

    public CellAdapter registerCell(Class<?> itemClass, Class<? extends Cell> cellClass, Cell.Listener listener) {
        itemClasses.add(itemClass);
        cellClasses.add(cellClass);
        listeners.add(listener);
        return this;
    }

    @SuppressWarnings("rawtypes")
    public List getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<?> newItems) {
        int start = items.size();
        items.addAll(newItems);
        // The range starts at the old size, so 3 items plus 2 new ones notifies positions 3 and 4.
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addItems(int position, List<?> newItems) {
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public void remove(Object item) {
        items.remove(item);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getClassItemViewType(Class<?> itemClass) {
        // An exact class match comes first. Otherwise the earliest registration that is a
        // superclass or interface of the item's class is used, so a subclass of a registered item
        // gets its parent's cell.
        int index = itemClasses.indexOf(itemClass);
        if (index == -1) {
            for (int i = 0; i < itemClasses.size(); i++) {
                if (itemClasses.get(i).isAssignableFrom(itemClass)) {
                    return i;
                }
            }
            // An item type with no registration fails here, when RecyclerView asks for its view
            // type.
            throw new IllegalArgumentException("No cell registered for " + itemClass);
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        return getClassItemViewType(items.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends Cell> cellClass = cellClasses.get(viewType);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(cellClass.getAnnotation(Layout.class).value(), parent, false);
        final Cell cell;
        try {
            // A cell needs a public constructor taking only a View, since getConstructor looks up
            // no other.
            cell = cellClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cellClass, e);
        }
        final Cell.Listener listener = listeners.get(viewType);
        cell.setListener(listener);
        // a cell that handles its own taps (set in its constructor) keeps its handler
        if (listener != null && !view.hasOnClickListeners()) {
            // The item is read at tap time, so a recycled cell reports the item it was bound to
            // last.
            view.setOnClickListener(v -> listener.onCellClicked(cell.getItem()));
        }
        return cell;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Cell cell, int position) {
        cell.setItem(items.get(position));
        cell.bindViewInternal();
    }
}
