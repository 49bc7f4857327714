/*
 * Binds the grid holder's count text, network recycler and age text by id, wires the show-all view
 * to onShowAll, and loads the posts format string. unbind reverses this and also detaches the
 * click listener. Unlike the composition binding, this one has no parent binding to call.
 */
package com.torsarex.ui.view.social;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class SocialGridHolder_ViewBinding implements Unbinder {
  private SocialGridHolder target;

  private View showAllView;

  @UiThread
  public SocialGridHolder_ViewBinding(final SocialGridHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or has a different
    // type.
    target.numPhotos = Utils.findRequiredViewAsType(source, R.id.social_grid_num_photos, "field 'numPhotos'", TextView.class);
    target.networkRecycler = Utils.findRequiredViewAsType(source, R.id.social_network_recycler, "field 'networkRecycler'", RecyclerView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all, "method 'onShowAll'");
    showAllView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap opens the pager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowAll(clicked);
      }
    });

    Resources res = source.getContext().getResources();
    // The format string comes from the resources of the source view's context at bind time.
    target.instagramPosts = res.getString(R.string.instagram_posts);
  }

  @CallSuper
  @Override
  public void unbind() {
    SocialGridHolder target = this.target;
    // Target is nulled first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numPhotos = null;
    target.networkRecycler = null;
    target.age = null;

    // Clearing the listener stops the show-all view from keeping the holder reachable after
    // unbind.
    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
