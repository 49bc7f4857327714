/*
 * Binds the quote and credit text views of an ArticleExcerptHolder from a source view and nulls
 * them on unbind.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class ArticleExcerptHolder_ViewBinding implements Unbinder {
  private ArticleExcerptHolder target;

  public ArticleExcerptHolder_ViewBinding(ArticleExcerptHolder target, View source) {
    this.target = target;

    // Both ids must exist in the layout as TextViews, or construction throws.
    target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.article_quote_textview, "field 'quoteTextView'", TextView.class);
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.feed_attribute, "field 'creditTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleExcerptHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteTextView = null;
    target.creditTextView = null;
  }
}
