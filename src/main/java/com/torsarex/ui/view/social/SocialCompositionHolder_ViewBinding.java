/*
 * Extends the base content holder's binding. After the parent binds its own views, this class
 * looks up the count text and the recycler, wires the show-all view to onShowAll, and loads the
 * posts format string. unbind clears these and then lets the parent clear its views.
 */
package com.torsarex.ui.view.social;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;

public class SocialCompositionHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private SocialCompositionHolder target;

  private View showAllView;

  @UiThread
  public SocialCompositionHolder_ViewBinding(final SocialCompositionHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or has a different
    // type.
    target.numPhotos = Utils.findRequiredViewAsType(source, R.id.social_grid_num_photos, "field 'numPhotos'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.social_composition_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_all, "method 'onShowAll'");
    showAllView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens the pager once.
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

  @Override
  public void unbind() {
    SocialCompositionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numPhotos = null;
    target.recycler = null;

    // Removing the click listener stops the show-all view from keeping the holder reachable after
    // unbind.
    showAllView.setOnClickListener(null);
    showAllView = null;

    // Parent cleanup runs last, after this class has already nulled its own target.
    super.unbind();
  }
}
