/*
 * Binds an ArticleRelatedContentHolder's horizontal scroll view and loads its goFurther label from
 * string resources.
 */
package com.torsarex.ui.view.article;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.scroll.HorizontalScroll;

public final class ArticleRelatedContentHolder_ViewBinding implements Unbinder {
  private ArticleRelatedContentHolder target;

  public ArticleRelatedContentHolder_ViewBinding(ArticleRelatedContentHolder target, View source) {
    this.target = target;

    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScroll'", HorizontalScroll.class);

    // The label is read through the source view's context, so it follows that context's
    // configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.goFurther = res.getString(R.string.label_go_further);
  }

  @Override
  public void unbind() {
    ArticleRelatedContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // goFurther is a String, not a view, so unbind leaves it in place.
    target.horizontalScroll = null;
  }
}
