/*
 * Binds the quote and credit text views of an ArticleQuoteContentHolder from its source view and
 * nulls them on unbind.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class ArticleQuoteContentHolder_ViewBinding implements Unbinder {
  private ArticleQuoteContentHolder target;

  public ArticleQuoteContentHolder_ViewBinding(ArticleQuoteContentHolder target, View source) {
    this.target = target;

    target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.article_quote_textview, "field 'quoteTextView'", TextView.class);
    // feed_attribute must be a TextView in the layout, like article_quote_textview above, or
    // construction throws.
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.feed_attribute, "field 'creditTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleQuoteContentHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteTextView = null;
    target.creditTextView = null;
  }
}
