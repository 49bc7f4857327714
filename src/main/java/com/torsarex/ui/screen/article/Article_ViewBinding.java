/*
 * Connects an Article view to the views of its layout. The constructor does all the work at once:
 * it finds the content list, the heart icon and the favorite and share containers, and it sends
 * clicks on four views to toggleLiked, onShareClicked, onClose and onArticleSizeClicked. unbind
 * undoes this a single time by clearing the Article's view fields and every listener. Both steps
 * run on the UI thread.
 */
package com.torsarex.ui.screen.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class Article_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings have already
   * been released.
   */
  private Article target;

  /**
   * Each clicked view is stored only so that unbind can later remove its listener.
   */
  private View view2131296322;

  private View view2131296332;

  private View view2131296319;

  private View view2131296384;

  @UiThread
  public Article_ViewBinding(Article target) {
    // Uses the Article itself as the root whose subtree is searched for the ids.
    this(target, target);
  }

  @UiThread
  public Article_ViewBinding(final Article target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.article_contents, "field 'content'", RecyclerView.class);
    target.heartIcon = Utils.findRequiredViewAsType(source, R.id.article_fav_icon, "field 'heartIcon'", AppCompatImageView.class);
    // One lookup serves both the field and the click handler, so the same view is cast to
    // RelativeLayout and also given the listener.
    view = Utils.findRequiredView(source, R.id.article_fav_icon_container, "field 'favoriteIconContainer' and method 'toggleLiked'");
    target.favoriteIconContainer = Utils.castView(view, R.id.article_fav_icon_container, "field 'favoriteIconContainer'", RelativeLayout.class);
    view2131296322 = view;
    // With the debouncing listener, a rapid double tap reaches toggleLiked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLiked();
      }
    });
    view = Utils.findRequiredView(source, R.id.article_share_icon_container, "field 'shareContainer' and method 'onShareClicked'");
    target.shareContainer = view;
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // The close and size containers are bound only to methods, so no Article field receives them.
    view = Utils.findRequiredView(source, R.id.article_close_container, "method 'onClose'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_nav_article_size_container, "method 'onArticleSizeClicked'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArticleSizeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Article target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.heartIcon = null;
    target.favoriteIconContainer = null;
    target.shareContainer = null;

    // Each anonymous listener captures target, so removing the listeners lets the Article be freed
    // even if the views live on.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
