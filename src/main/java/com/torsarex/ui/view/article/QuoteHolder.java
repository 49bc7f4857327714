/*
 * Shows a quote card with the quote text, the contributor's name and the contributor's role. No
 * click listener is passed to the base holder, and the Builder ignores the one it receives.
 * getAction always reports read.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.FeedModel;
import com.torsarex.model.article.QuoteModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class QuoteHolder extends CommonContentModelViewHolder<QuoteModel> {

  @BindView(R.id.article_quote_textview)
  TextView quoteTextView;

  @BindView(R.id.feed_attribute)
  TextView creditTextView;

  @BindView(R.id.article_quote_credit_title_textview)
  TextView creditTitleTextView;

  public QuoteHolder(View view, boolean isGrid) {
    // Passing null as the listener means this holder forwards no item clicks, whatever listener
    // the factory was given.
    super(view, null, isGrid);
    ButterKnife.bind(this, view);
  }

  @Override
  protected void bind(QuoteModel item) {
    super.bind(item);

    // A null item leaves the previous texts in place; a non-null item must have a non-null
    // contributor, which is read twice without a check.
    if (item != null) {
      quoteTextView.setText(item.getText());
      creditTextView.setText(item.getContributor().getName());
      creditTitleTextView.setText(item.getContributor().getRole());
    }
  }

  @Override
  protected FeedModel.Action getAction() {
    return FeedModel.Action.read;
  }

  public static class Builder extends ModelViewHolder.Builder<QuoteModel> {
    @Override
    public ModelViewHolder<QuoteModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isGrid, ModelOnClickListener clickListener) {
      // The clickListener and factory arguments are dropped here, so quote cards never take a
      // click handler from the factory.
      return new QuoteHolder(view, isGrid);
    }
  }

}
