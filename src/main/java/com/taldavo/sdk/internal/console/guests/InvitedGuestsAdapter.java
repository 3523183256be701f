/*
 * Shows a read-only list of invited guest names in a RecyclerView, with one inflated text row per
 * name. The row count and each row's text are read straight from the list given to the
 * constructor, so changes to that list appear only once the adapter is notified.
 */
package com.taldavo.sdk.internal.console.guests;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.holder.TypedViewHolder;

import java.util.ArrayList;

public class InvitedGuestsAdapter extends RecyclerView.Adapter<TypedViewHolder<TextView>> {
    private ArrayList<String> guestNames;

    public InvitedGuestsAdapter(ArrayList<String> guestNames) {
        this.guestNames = guestNames;
    }

    @Override
    public void onBindViewHolder(TypedViewHolder<TextView> viewHolder, int position) {
        TextView item = viewHolder.getView();
        // Position indexes the list directly, so it must stay below getItemCount.
        item.setText(guestNames.get(position));
    }
    @Override
    public int getItemCount() {
        return guestNames.size();
    }

    @Override
    public TypedViewHolder<TextView> onCreateViewHolder(final ViewGroup parent, final int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final TextView view = (TextView)layoutInflater.inflate(R.layout.awsdk_recycler_view_invited_guests_row, parent, false);
        return new TypedViewHolder<>(view);
    }
}
