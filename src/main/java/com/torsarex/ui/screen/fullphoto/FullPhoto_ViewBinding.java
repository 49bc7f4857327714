/*
 * Connects a FullPhoto view to its child views and string resources, and later disconnects it. The
 * constructor looks up each required child by resource ID, casts it, and stores it in a field of
 * the target. It routes taps on four containers or toggles to target methods through debouncing
 * listeners. It also copies three strings from the view's resources. unbind reverses the view and
 * listener work and may run only once per binding.
 */
package com.torsarex.ui.screen.fullphoto;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class FullPhoto_ViewBinding implements Unbinder {
  /**
   * A non-null value means the binding is still active. unbind clears it and uses that as its
   * guard against a second call.
   */
  private FullPhoto target;

  /**
   * This and the three fields below are kept only so unbind can detach their click listeners.
   */
  private View heartIconContainerView;

  private View moreToggleView;

  private View exitContainerView;

  private View shareContainerView;

  public FullPhoto_ViewBinding(FullPhoto target) {
    // Uses the target as its own root view, so the child IDs must already be present in
    // FullPhoto's own hierarchy when this runs.
    this(target, target);
  }

  public FullPhoto_ViewBinding(final FullPhoto target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the ID is
    // absent or the view has another type, so a layout change fails at bind time rather than on
    // first use.
    target.heartIcon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heartIcon'", AppCompatImageView.class);
    // The view is looked up once, then cast for the field and reused for the click listener, so
    // both bindings refer to the same object.
    view = Utils.findRequiredView(source, R.id.heart_icon_container, "field 'heartIconContainer' and method 'toggleLiked'");
    target.heartIconContainer = Utils.castView(view, R.id.heart_icon_container, "field 'heartIconContainer'", RelativeLayout.class);
    heartIconContainerView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a posted
    // callback, so a quick double tap calls toggleLiked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLiked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.full_photo_pager, "field 'viewPager'", ViewPager.class);
    target.topSection = Utils.findRequiredViewAsType(source, R.id.full_photo_top_section, "field 'topSection'", RelativeLayout.class);
    target.bottomSection = Utils.findRequiredViewAsType(source, R.id.full_photo_bottom_section, "field 'bottomSection'", RelativeLayout.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.totalItems = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItems'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.galleryTitle = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'galleryTitle'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.full_photo_back, "field 'backButton'", AppCompatImageView.class);
    target.exitButton = Utils.findRequiredViewAsType(source, R.id.full_photo_exit, "field 'exitButton'", AppCompatImageView.class);
    target.photoCarousel = Utils.findRequiredViewAsType(source, R.id.photo_carousel, "field 'photoCarousel'", RecyclerView.class);
    target.photoCarouselHolder = Utils.findRequiredViewAsType(source, R.id.photo_carousel_holder, "field 'photoCarouselHolder'", RelativeLayout.class);
    // No type is given here, so any View type with this ID is accepted.
    target.itemNumberDivider = Utils.findRequiredView(source, R.id.content_number_divider, "field 'itemNumberDivider'");
    target.textMediaDescription = Utils.findRequiredViewAsType(source, R.id.text_media_description, "field 'textMediaDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_description_length_toggle, "field 'textMediaDescriptionMoreToggle' and method 'onMore'");
    target.textMediaDescriptionMoreToggle = Utils.castView(view, R.id.text_description_length_toggle, "field 'textMediaDescriptionMoreToggle'", TextView.class);
    moreToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    // The exit and share containers have click bindings but no field, so their view is held only
    // in the field of this binding.
    view = Utils.findRequiredView(source, R.id.full_photo_exit_container, "method 'onExit'");
    exitContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon_container, "method 'share'");
    shareContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });

    // The strings are read once at bind time, so a later change to the resources does not update
    // these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.goFurther = res.getString(R.string.label_go_further);
    target.showMoreText = res.getString(R.string.label_more_text);
    target.showLessText = res.getString(R.string.label_less_text);
  }

  @Override
  public void unbind() {
    FullPhoto target = this.target;
    // A second unbind on the same binding always ends here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. The three string fields keep their values after unbind.
    target.heartIcon = null;
    target.heartIconContainer = null;
    target.viewPager = null;
    target.topSection = null;
    target.bottomSection = null;
    target.itemNumber = null;
    target.totalItems = null;
    target.author = null;
    target.galleryTitle = null;
    target.backButton = null;
    target.exitButton = null;
    target.photoCarousel = null;
    target.photoCarouselHolder = null;
    target.itemNumberDivider = null;
    target.textMediaDescription = null;
    target.textMediaDescriptionMoreToggle = null;

    // Removing each listener breaks the reference from the view back to the target that the
    // anonymous listener holds.
    heartIconContainerView.setOnClickListener(null);
    heartIconContainerView = null;
    moreToggleView.setOnClickListener(null);
    moreToggleView = null;
    exitContainerView.setOnClickListener(null);
    exitContainerView = null;
    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
  }
}
