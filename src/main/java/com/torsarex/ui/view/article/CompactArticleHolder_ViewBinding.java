/*
 * Adds the required rating footer lookup on top of the article bindings. unbind clears the footer,
 * then delegates to the article-level unbind, which throws if called again.
 */
package com.torsarex.ui.view.article;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;

public class CompactArticleHolder_ViewBinding extends ArticleHolder_ViewBinding {
  private CompactArticleHolder target;

  @UiThread
  public CompactArticleHolder_ViewBinding(CompactArticleHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ratingFooter = Utils.findRequiredViewAsType(source, R.id.rating_footer, "field 'ratingFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    CompactArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingFooter = null;

    super.unbind();
  }
}
