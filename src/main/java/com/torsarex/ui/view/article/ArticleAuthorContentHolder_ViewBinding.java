/*
 * Binds an ArticleAuthorContentHolder's two byline text views from a source view at construction
 * and clears them on unbind.
 */
package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class ArticleAuthorContentHolder_ViewBinding implements Unbinder {
  private ArticleAuthorContentHolder target;

  public ArticleAuthorContentHolder_ViewBinding(ArticleAuthorContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout must contain both ids.
    target.authorBylineTextView = Utils.findRequiredViewAsType(source, R.id.author_byline, "field 'authorBylineTextView'", TextView.class);
    target.photographerBylineTextView = Utils.findRequiredViewAsType(source, R.id.photographer_byline, "field 'photographerBylineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAuthorContentHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorBylineTextView = null;
    target.photographerBylineTextView = null;
  }
}
