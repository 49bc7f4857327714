/*
 * Finds the header's fourteen views by id and assigns them to its fields. It also attaches five
 * click handlers and reads the icon touch padding dimension. The heart, info, close, back and
 * share icons each get a debounced listener, and both close and back call onClose. unbind nulls
 * every field, detaches each listener it attached, and may run only once.
 */
package com.torsarex.ui.view.video;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class TorsaRexVideoHeaderView_ViewBinding implements Unbinder {

  private TorsaRexVideoHeaderView target;

  /**
   * These views are kept apart from the target's fields so unbind can still detach their listeners
   * after those fields are nulled.
   */
  private View favNavIconView;
  private View infoNavIconView;
  private View closeButtonView;
  private View backButtonView;
  private View shareNavIconView;

  public TorsaRexVideoHeaderView_ViewBinding(TorsaRexVideoHeaderView target) {
    // The header passes itself as the source, so its own child views are searched.
    this(target, target);
  }

  public TorsaRexVideoHeaderView_ViewBinding(final TorsaRexVideoHeaderView target, View source) {
    this.target = target;

    View view;
    target.videoInfo = Utils.findRequiredView(source, R.id.video_info, "field 'videoInfo'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_video_title, "field 'titleView'", TextView.class);
    target.youAreWatching = Utils.findRequiredViewAsType(source, R.id.text_you_are_watching, "field 'youAreWatching'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.text_video_description, "field 'descriptionView'", TextView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.text_video_rating, "field 'ratingView'", TextView.class);
    target.guidanceView = Utils.findRequiredViewAsType(source, R.id.text_video_guidance, "field 'guidanceView'", TextView.class);
    // One lookup serves both the field and the click handler. castView checks that the view is an
    // AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.fav_nav_icon, "field 'heart' and method 'onFavorite'");
    target.heart = Utils.castView(view, R.id.fav_nav_icon, "field 'heart'", AppCompatImageView.class);
    favNavIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_nav_icon, "field 'info' and method 'onInfo'");
    target.info = Utils.castView(view, R.id.info_nav_icon, "field 'info'", AppCompatImageView.class);
    infoNavIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_nav_close, "field 'close' and method 'onClose'");
    target.close = Utils.castView(view, R.id.button_nav_close, "field 'close'", AppCompatImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
    // The back icon runs the same onClose handler as the close icon.
    view = Utils.findRequiredView(source, R.id.button_nav_back, "field 'back' and method 'onClose'");
    target.back = Utils.castView(view, R.id.button_nav_back, "field 'back'", AppCompatImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
    target.videoHero = Utils.findRequiredViewAsType(source, R.id.image_video_hero, "field 'videoHero'", AppCompatImageView.class);
    target.videoHeroSpace = Utils.findRequiredView(source, R.id.image_replacement_space, "field 'videoHeroSpace'");
    view = Utils.findRequiredView(source, R.id.share_nav_icon, "field 'shareIcon' and method 'onShare'");
    target.shareIcon = Utils.castView(view, R.id.share_nav_icon, "field 'shareIcon'", AppCompatImageView.class);
    shareNavIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShare();
      }
    });
    // This view must be a TorsaRexVideoHeaderView in the layout. ButterKnife throws
    // IllegalStateException on a missing or mistyped required view.
    target.videoHeaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_header_frame, "field 'videoHeaderFrameLayout'", TorsaRexVideoHeaderView.class);
    // getDimensionPixelSize rounds the dimension to whole pixels, and a non-zero size gives at
    // least one pixel.
    Context context = source.getContext();
    target.extraPadding = context.getResources().getDimensionPixelSize(R.dimen.heart_icon_extra_padding);
  }

  @Override
  public void unbind() {
    TorsaRexVideoHeaderView target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoInfo = null;
    target.titleView = null;
    target.youAreWatching = null;
    target.descriptionView = null;
    target.ratingView = null;
    target.guidanceView = null;
    target.heart = null;
    target.info = null;
    target.close = null;
    target.back = null;
    target.videoHero = null;
    target.videoHeroSpace = null;
    target.shareIcon = null;
    target.videoHeaderFrameLayout = null;

    // Each anonymous listener holds the target, so detaching it frees the view. This must happen
    // before the saved reference is set to null.
    favNavIconView.setOnClickListener(null);
    favNavIconView = null;
    infoNavIconView.setOnClickListener(null);
    infoNavIconView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareNavIconView.setOnClickListener(null);
    shareNavIconView = null;
  }
}
