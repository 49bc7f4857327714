/*
 * Binds Live's views with ButterKnife: it finds the list by id, reads the item spacing from
 * resources and clears the list on unbind. It builds on the GridHeaderView binding through super
 * calls.
 */
package com.torsarex.ui.screen.live;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.GridHeaderView_ViewBinding;

public class Live_ViewBinding extends GridHeaderView_ViewBinding {
  private Live target;

  @UiThread
  public Live_ViewBinding(Live target) {
    // Uses the view itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public Live_ViewBinding(Live target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", RecyclerView.class);
    // Converts to whole pixels by rounding, unlike the truncating cast in Live.
    target.itemSpace = source.getContext().getResources().getDimensionPixelSize(R.dimen.live_channel_side_margin);
  }

  @Override
  public void unbind() {
    Live target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; itemSpace, a primitive, stays as it is.
    target.liveList = null;

    super.unbind();
  }
}
