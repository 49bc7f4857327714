/*
 * Binds a ClassicMagazine to the views of its layout by looking each id up under a source view and
 * writing the result into the target's fields. It attaches click listeners that forward to share,
 * onExit and toggleLiked, and it reads one string resource into goFurther. The three clickable
 * views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind nulls the view fields of the target and may be called only once.
 */
package com.torsarex.ui.screen.classicmagazine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ClassicMagazine_ViewBinding implements Unbinder {
  private ClassicMagazine target;

  private View shareContainerView;

  private View exitContainerView;

  private View heartContainerView;

  public ClassicMagazine_ViewBinding(ClassicMagazine target) {
    // Uses the target itself as the root for every id lookup, so its layout must already be
    // inflated inside it when this runs.
    this(target, target);
  }

  public ClassicMagazine_ViewBinding(final ClassicMagazine target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.share_icon_container, "field 'shareContainer' and method 'share'");
    target.shareContainer = view;
    shareContainerView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap runs share at most once. The
    // anonymous class holds the target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
    // The AsType lookups also throw if the found view is not of the requested class, for example
    // if heart_icon were not an AppCompatImageView.
    target.heartIcon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heartIcon'", AppCompatImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.full_photo_pager, "field 'viewPager'", ViewPager.class);
    target.topSection = Utils.findRequiredViewAsType(source, R.id.full_photo_top_section, "field 'topSection'", RelativeLayout.class);
    target.magazineTitle = Utils.findRequiredViewAsType(source, R.id.magazine, "field 'magazineTitle'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.full_photo_back, "field 'backButton'", AppCompatImageView.class);
    target.exitButton = Utils.findRequiredViewAsType(source, R.id.full_photo_exit, "field 'exitButton'", AppCompatImageView.class);
    target.photoCarousel = Utils.findRequiredViewAsType(source, R.id.photo_carousel, "field 'photoCarousel'", RecyclerView.class);
    target.bottomSection = Utils.findRequiredViewAsType(source, R.id.classic_magazine_footer, "field 'bottomSection'", FrameLayout.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'pageCount'", TextView.class);
    // The exit container has only a method binding and no target field, so the local
    // exitContainerView field is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.full_photo_exit_container, "method 'onExit'");
    exitContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.heart_icon_container, "method 'toggleLiked'");
    heartContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleLiked();
      }
    });
    // goFurther is a resolved string, not a view, so unbind leaves it in place.
    target.goFurther = source.getContext().getResources().getString(R.string.label_go_further);
  }

  @Override
  public void unbind() {
    ClassicMagazine target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before any
    // other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareContainer = null;
    target.heartIcon = null;
    target.viewPager = null;
    target.topSection = null;
    target.magazineTitle = null;
    target.backButton = null;
    target.exitButton = null;
    target.photoCarousel = null;
    target.bottomSection = null;
    target.pageCount = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the target, reachable after unbinding.
    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
    exitContainerView.setOnClickListener(null);
    exitContainerView = null;
    heartContainerView.setOnClickListener(null);
    heartContainerView = null;
  }
}
