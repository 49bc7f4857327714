/*
 * Binds a SeasonGridHolder to its layout. The parent binding runs first; this one then assigns
 * view fields, attaches click listeners that forward to the holder's handlers, and loads a
 * dimension, a float and a string resource. unbind reverses this, clearing fields and listeners
 * before calling the parent's unbind. The click target fields are kept so that unbind can reach
 * those views again.
 */
package com.torsarex.ui.view.show;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class SeasonGridHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private SeasonGridHolder target;

  /**
   * Used only to detach listeners in unbind; showAllClickTarget stays null when the layout has no
   * show_all view.
   */
  private View showImageClickTarget;
  private View showAllIconClickTarget;
  private View showAllClickTarget;

  @UiThread
  public SeasonGridHolder_ViewBinding(final SeasonGridHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.heartIcon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heartIcon'", AppCompatImageView.class);
    // show_image is both a field and a click target, so it is looked up once, cast, and reused for
    // the listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.show_image, "field 'showImage' and method 'onShow'");
    target.showImage = Utils.castView(view, R.id.show_image, "field 'showImage'", OverlayImageView.class);
    showImageClickTarget = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShow(p0);
      }
    });
    target.seasonName = Utils.findRequiredViewAsType(source, R.id.season_name, "field 'seasonName'", TextView.class);
    target.seasonNumber = Utils.findRequiredViewAsType(source, R.id.season_number, "field 'seasonNumber'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'age'", TextView.class);
    target.episodeRecycler = Utils.findRequiredViewAsType(source, R.id.episode_recycler, "field 'episodeRecycler'", RecyclerView.class);
    target.scrollViewContainer = Utils.findRequiredView(source, R.id.scroll_view_container, "field 'scrollViewContainer'");
    view = Utils.findRequiredView(source, R.id.show_all_icon, "method 'onShowAll'");
    showAllIconClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAll(p0);
      }
    });
    // show_all is optional. findViewById returns null when it is absent and then no listener is
    // set, whereas the required lookups throw.
    view = source.findViewById(R.id.show_all);
    if (view != null) {
      showAllClickTarget = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowAll2(p0);
        }
      });
    }

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels, and the holder uses them in
    // its carousel height calculation.
    target.seasonCarouselMargin = res.getDimensionPixelSize(R.dimen.season_carousel_margin);
    target.carouselAspectRatio = Utils.getFloat(context, R.dimen.season_carousel_aspect_ratio);
    target.seasonsAndEpisodesLabel = res.getString(R.string.label_seasons_and_episodes);
  }

  @Override
  public void unbind() {
    SeasonGridHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartIcon = null;
    target.showImage = null;
    target.seasonName = null;
    target.seasonNumber = null;
    target.age = null;
    target.episodeRecycler = null;
    target.scrollViewContainer = null;

    showImageClickTarget.setOnClickListener(null);
    showImageClickTarget = null;
    showAllIconClickTarget.setOnClickListener(null);
    showAllIconClickTarget = null;
    // Guarded because show_all may never have been found.
    if (showAllClickTarget != null) {
      showAllClickTarget.setOnClickListener(null);
      showAllClickTarget = null;
    }

    // The parent unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
