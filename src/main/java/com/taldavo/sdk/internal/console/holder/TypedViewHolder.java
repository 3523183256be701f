/*
 * Wraps a RecyclerView item view in a holder that keeps the view's concrete subtype, so binding
 * code can read it back through getView without a cast.
 */
package com.taldavo.sdk.internal.console.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} backed by a {@link View}.
 *
 */
public class TypedViewHolder<T extends View> extends RecyclerView.ViewHolder {

  private T view;

  public TypedViewHolder(@NonNull T view) {
    super(view);
    this.view = view;
  }

  public T getView() {
    return view;
  }
}
