/*
 * Binds Explore's RecyclerView field from the layout after the superclass binds its own views. It
 * clears the field again on unbind.
 */
package com.torsarex.ui.screen.explore;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.GridHeaderView_ViewBinding;

public class Explore_ViewBinding extends GridHeaderView_ViewBinding {
  private Explore target;

  @UiThread
  public Explore_ViewBinding(Explore target) {
    // Uses the view itself as the root to search for child views.
    this(target, target);
  }

  @UiThread
  public Explore_ViewBinding(Explore target, View source) {
    super(target, source);

    this.target = target;

    // Fails fast if explore_items is missing or is not a RecyclerView. The quoted string names the
    // field in that error.
    target.exploreItems = Utils.findRequiredViewAsType(source, R.id.explore_items, "field 'exploreItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Explore target = this.target;
    // A second unbind throws, because the first call nulls target. The field is cleared before the
    // superclass unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exploreItems = null;

    super.unbind();
  }
}
