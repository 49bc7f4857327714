/*
 * Shows an autocomplete search term in a list row. The constructor binds the
 * autocomplete_search_term TextView and bind writes the string into it. The nested Builder creates
 * holders from an item view and click listener, ignoring its other arguments.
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

public class SearchHolder extends ModelViewHolder<String> {

  @BindView(R.id.autocomplete_search_term) TextView term;

  public SearchHolder(View itemView, ModelOnClickListener onClickListener) {
    super(itemView, onClickListener);
    ButterKnife.bind(this, itemView);
  }

  @Override
  protected void bind(String searchTerm) {
    // Each rebind of a recycled holder overwrites the previous text, so no separate clearing step
    // is needed.
    term.setText(searchTerm);
  }

  public static class Builder extends ModelViewHolder.Builder<String> {
    @Override
    public ModelViewHolder<String> build(ModelViewFactory viewFactory, View itemView, ViewGroup rootView,
        boolean selected, ModelOnClickListener onClickListener) {
      return new SearchHolder(itemView, onClickListener);
    }
  }

}
