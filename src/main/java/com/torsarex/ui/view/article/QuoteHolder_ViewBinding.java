/*
 * Binds QuoteHolder's three text views on top of the base content bindings. All three are
 * required, so a layout missing any of them throws at construction. unbind nulls them and then
 * calls the base unbind. A repeated unbind throws at this level before reaching the base.
 */
package com.torsarex.ui.view.article;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;

public class QuoteHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private QuoteHolder target;

  @UiThread
  public QuoteHolder_ViewBinding(QuoteHolder target, View source) {
    super(target, source);

    this.target = target;

    target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.article_quote_textview, "field 'quoteTextView'", TextView.class);
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.feed_attribute, "field 'creditTextView'", TextView.class);
    target.creditTitleTextView = Utils.findRequiredViewAsType(source, R.id.article_quote_credit_title_textview, "field 'creditTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteTextView = null;
    target.creditTextView = null;
    target.creditTitleTextView = null;

    super.unbind();
  }
}
