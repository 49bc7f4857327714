/*
 * A RecyclerView adapter over a list of models, where subclasses create the holders and binding
 * hands each position's model to ModelViewHolder.setModel. A null list counts as empty.
 */
package com.torsarex.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.ui.view.factory.ModelViewFactory;

import java.util.List;

public abstract class ModelAdapter<M> extends RecyclerView.Adapter<ModelViewHolder> {

  protected List<M> items;

  protected ModelOnClickListener itemOnClickListener;

  protected ModelViewFactory viewFactory;

  protected boolean showCallout;

  public ModelAdapter(ModelViewFactory viewFactory, ModelOnClickListener itemOnClickListener, boolean showCallout) {
    this.viewFactory = viewFactory;
    this.itemOnClickListener = itemOnClickListener;
    this.showCallout = showCallout;
  }

  @Override public abstract ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

  @Override public void onBindViewHolder(ModelViewHolder holder, int position) {
    holder.setModel(getItem(position));
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * The caller's list is kept by reference, not copied, so later appendItems calls add into that
   * same list.
   */
  public void setItems(List<M> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public void appendItems(List<M> items) {
    // The count is read before addAll so it indexes the first new row, e.g. 5 existing plus 3
    // appended gives notifyItemRangeInserted(5, 3).
    int insertIndex = getItemCount();
    this.items.addAll(items);
    notifyItemRangeInserted(insertIndex, items.size());
  }

  public M getItem(int position) {
    return items == null ? null : items.get(position);
  }
}
