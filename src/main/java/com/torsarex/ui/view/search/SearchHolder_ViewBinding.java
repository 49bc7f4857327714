/*
 * Looks up SearchHolder.term by the autocomplete_search_term id when constructed and sets it back
 * to null on unbind. unbind nulls target first, so calling it twice throws IllegalStateException.
 */
package com.torsarex.ui.view.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    // Throws immediately if the id is absent or the view is not a TextView.
    target.term = Utils.findRequiredViewAsType(source, R.id.autocomplete_search_term, "field 'term'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.term = null;
  }
}
