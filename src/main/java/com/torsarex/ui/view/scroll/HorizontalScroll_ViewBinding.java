/*
 * Binds HorizontalScroll's list, divider, title, count, show-all text and show-all group from a
 * source view. Clicks on the show-all text go to showAllClicked through a debouncing listener. The
 * one-argument constructor uses the target itself as the source. unbind nulls every bound field
 * and detaches the click listener, and may run only once.
 */
package com.torsarex.ui.view.scroll;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public final class HorizontalScroll_ViewBinding implements Unbinder {
  private HorizontalScroll target;

  /**
   * Keeps the show-all view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view7f090284;

  public HorizontalScroll_ViewBinding(HorizontalScroll target) {
    this(target, target);
  }

  public HorizontalScroll_ViewBinding(final HorizontalScroll target, View source) {
    this.target = target;

    View view;
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", RecyclerView.class);
    target.scrollDivider = Utils.findRequiredView(source, R.id.scroll_divider, "field 'scrollDivider'");
    target.scrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_title, "field 'scrollTitle'", TextView.class);
    target.scrollCount = Utils.findRequiredViewAsType(source, R.id.scroll_count, "field 'scrollCount'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both the showAllText
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAllText' and method 'showAllClicked'");
    target.showAllText = Utils.castView(view, R.id.show_all, "field 'showAllText'", TextView.class);
    view7f090284 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // showAllClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllClicked(p0);
      }
    });
    target.showAllGroup = Utils.findRequiredViewAsType(source, R.id.show_all_group, "field 'showAllGroup'", Group.class);
  }

  @Override
  public void unbind() {
    HorizontalScroll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.scrollContainer = null;
    target.scrollDivider = null;
    target.scrollTitle = null;
    target.scrollCount = null;
    target.showAllText = null;
    target.showAllGroup = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // target.
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
  }
}
