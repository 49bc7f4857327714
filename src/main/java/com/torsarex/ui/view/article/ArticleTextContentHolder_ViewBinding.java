/*
 * Binds an ArticleTextContentHolder's content text view from its source view and clears it on
 * unbind.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class ArticleTextContentHolder_ViewBinding implements Unbinder {
  private ArticleTextContentHolder target;

  public ArticleTextContentHolder_ViewBinding(ArticleTextContentHolder target, View source) {
    this.target = target;

    // Throws if content_textview is missing or is not a TextView.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textview, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleTextContentHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
  }
}
