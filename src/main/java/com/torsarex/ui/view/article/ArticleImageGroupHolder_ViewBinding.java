package com.torsarex.ui.view.article;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

/**
 * Binds the RecyclerView that holds the rows. It must exist in source.
 */
public final class ArticleImageGroupHolder_ViewBinding implements Unbinder {
  private ArticleImageGroupHolder target;

  public ArticleImageGroupHolder_ViewBinding(ArticleImageGroupHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleImageGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
