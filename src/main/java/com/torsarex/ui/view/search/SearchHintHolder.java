/*
 * Shows a plain String in a list row by writing it into the TextView bound from trending_items.
 * The nested Builder creates the holder from an item view and click listener and ignores the
 * factory, root view and selected flag.
 */
package com.torsarex.ui.view.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class SearchHintHolder extends ModelViewHolder<String> {

  @BindView(R.id.trending_items) TextView term;

  public SearchHintHolder(View itemView, ModelOnClickListener onClickListener) {
    super(itemView, onClickListener);
    ButterKnife.bind(this, itemView);
  }

  @Override
  protected void bind(String searchHint) {
    // A null hint goes straight to setText, which leaves the view showing empty text.
    term.setText(searchHint);
  }

  public static class Builder extends ModelViewHolder.Builder<String> {
    @Override
    public ModelViewHolder<String> build(ModelViewFactory viewFactory, View itemView, ViewGroup rootView,
        boolean selected, ModelOnClickListener onClickListener) {
      return new SearchHintHolder(itemView, onClickListener);
    }
  }

}
