/*
 * Fills an ArticleBlockquoteContentHolder's content text view from a source view and clears it
 * again on unbind.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class ArticleBlockquoteContentHolder_ViewBinding implements Unbinder {
  private ArticleBlockquoteContentHolder target;

  public ArticleBlockquoteContentHolder_ViewBinding(ArticleBlockquoteContentHolder target,
      View source) {
    this.target = target;

    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textview, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleBlockquoteContentHolder target = this.target;
    // unbind may run only once. target is nulled right after this check, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
  }
}
