/*
 * Binds the views of a MagazineIssue layout into the target's fields with ButterKnife, wires the
 * back and subscribe taps to target methods, and undoes all of this in unbind. The constructor
 * looks up each id under the source view and throws if a required view is missing or has the wrong
 * type. unbind clears every field and listener and may be called only once.
 */
package com.torsarex.ui.screen.magazineissue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.magazine.MagazineHeader;

public class MagazineIssue_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag.
   */
  private MagazineIssue target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131427526;

  /**
   * Subscribe view, kept so unbind can remove its click listener.
   */
  private View view2131427498;

  public MagazineIssue_ViewBinding(MagazineIssue target) {
    // Uses the target itself as the search root, so ids are looked up among its own descendants.
    this(target, target);
  }

  public MagazineIssue_ViewBinding(final MagazineIssue target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sideHeader = Utils.findRequiredViewAsType(source, R.id.side_header, "field 'sideHeader'", MagazineHeader.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.screen_magazine_issue, "field 'root'", ConstraintLayout.class);
    target.topNavBar = Utils.findRequiredView(source, R.id.top_navigation_bar, "field 'topNavBar'");
    // A single lookup serves both the field and the click handler. The message names both uses so
    // that an error for a missing id reports each of them.
    View view = Utils.findRequiredView(source, com.torsarex.R.id.back_button, "field 'backButton' and method 'onClickBack'");
    target.backButton = Utils.castView(view, com.torsarex.R.id.back_button, "field 'backButton'", ImageView.class);
    view2131427526 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onClickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe, "field 'subscribe' and method 'onClickTopNavAction'");
    target.subscribe = Utils.castView(view, R.id.subscribe, "field 'subscribe'", TextView.class);
    view2131427498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopNavAction();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // Groups five views. Four of them are also bound to their own fields, while
    // subscribe_underline appears only here. findRequiredView already throws on a missing view, so
    // the array always ends up holding all five.
    target.topNavComponents = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.top_navigation_bar, "field 'topNavComponents'"), Utils.findRequiredView(source, R.id.date, "field 'topNavComponents'"), Utils.findRequiredView(source, R.id.subscribe_underline, "field 'topNavComponents'"), Utils.findRequiredView(source, R.id.subscribe, "field 'topNavComponents'"), Utils.findRequiredView(source, com.torsarex.R.id.back_button, "field 'topNavComponents'"));
  }

  @Override
  public void unbind() {
    MagazineIssue target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideHeader = null;
    target.root = null;
    target.topNavBar = null;
    target.backButton = null;
    target.subscribe = null;
    target.date = null;
    target.topNavComponents = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // unbound target reachable.
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
    view2131427498.setOnClickListener(null);
    view2131427498 = null;
  }
}
