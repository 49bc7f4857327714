package com.torsarex.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

public abstract class ModelViewHolder<T> extends RecyclerView.ViewHolder {

  protected T model;

  protected ModelViewType.GradientHeight heightRule;

  public ModelViewHolder(View itemView, ModelOnClickListener itemOnClickListener) {
    super(itemView);
    // Only set the onclick listener if one is provided
    if (itemOnClickListener != null) {
      // With a null listener the item view gets no click handler at all.
      itemView.setOnClickListener(getItemViewClickListener(itemOnClickListener));
    }
  }

  protected View.OnClickListener getItemViewClickListener(ModelOnClickListener itemOnClickListener) {
    // Reads this.model when the click happens, not when the listener is created. A reused holder
    // therefore reports its latest model.
    return view -> itemOnClickListener.onClicked(this.model);
  }

  protected void setItemViewClickListener(ModelOnClickListener itemOnClickListener) {
    itemView.setOnClickListener(getItemViewClickListener(itemOnClickListener));
  }

  protected abstract void bind(T model);

  /**
   * Subclasses should apply any theming to the ViewHolder content self from this parent theme.
   *
   * @param parentHolderTheme The current theme that might be applied to self
   */
  public void applyParentHolderTheme(Resources.Theme parentHolderTheme) {
    // Override me
  }

  public void setGradientHeightRule(ModelViewType.GradientHeight heightRule) {
    this.heightRule = heightRule;
  }

  /**
   * Stored before bind so that clicks and subclass code see the same model that is being bound.
   */
  public void setModel(T model) {
    this.model = model;
    bind(model);
  }

  /**
   * Type of builder class that works as a factory for {@link ModelViewHolder}'s of type {@code T}
   */
  public abstract static class Builder<T> {

    public abstract ModelViewHolder<T> build(ModelViewFactory viewFactory, View itemView, ViewGroup root,
        boolean showCallout, ModelOnClickListener itemOnClickListener);
  }
}
