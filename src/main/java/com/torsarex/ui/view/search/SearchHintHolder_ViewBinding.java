/*
 * Assigns SearchHintHolder.term from the trending_items view when constructed and clears it on
 * unbind. Since target is set to null the first time, a second unbind throws
 * IllegalStateException.
 */
package com.torsarex.ui.view.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class SearchHintHolder_ViewBinding implements Unbinder {
  private SearchHintHolder target;

  public SearchHintHolder_ViewBinding(SearchHintHolder target, View source) {
    this.target = target;

    // Throws an exception naming field 'term' if the layout lacks this id or the view is not a
    // TextView.
    target.term = Utils.findRequiredViewAsType(source, R.id.trending_items, "field 'term'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHintHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.term = null;
  }
}
