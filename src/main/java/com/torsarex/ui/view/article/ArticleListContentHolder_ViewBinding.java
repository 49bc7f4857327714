package com.torsarex.ui.view.article;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

/**
 * Binds the LinearLayout that holds the rows. It must exist in source.
 */
public final class ArticleListContentHolder_ViewBinding implements Unbinder {
  private ArticleListContentHolder target;

  public ArticleListContentHolder_ViewBinding(ArticleListContentHolder target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
