package com.torsarex.ui.view.nav;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.view.likes.LikeNotification;

/**
 * Binds the bar, the loading indicator and the banners onto NavigationView, and the bar's items to
 * their click handlers.
 */
public class NavigationView_ViewBinding implements Unbinder {
  private NavigationView target;

  private View homeButtonView;

  private View magazineButtonView;

  private View searchButtonView;

  private View settingsButtonView;

  public NavigationView_ViewBinding(NavigationView target) {
    this(target, target);
  }

  public NavigationView_ViewBinding(final NavigationView target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    view = Utils.findRequiredView(source, R.id.nav_home, "field 'homeButton' and method 'onHome'");
    target.homeButton = view;
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_magazine, "field 'magazineButton' and method 'onMagazine'");
    target.magazineButton = view;
    magazineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMagazine();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_search, "field 'searchButton' and method 'onSearch'");
    target.searchButton = view;
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_settings, "field 'settingsButton' and method 'onSettings'");
    target.settingsButton = view;
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettings();
      }
    });
    target.loading = Utils.findRequiredView(source, R.id.nav_loading, "field 'loading'");
    target.connectionNotification = Utils.findRequiredViewAsType(source, R.id.connection_notification, "field 'connectionNotification'", ConnectionNotification.class);
    target.likeNotification = Utils.findRequiredViewAsType(source, R.id.like_notification, "field 'likeNotification'", LikeNotification.class);
  }

  @Override
  public void unbind() {
    NavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.homeButton = null;
    target.magazineButton = null;
    target.searchButton = null;
    target.settingsButton = null;
    target.loading = null;
    target.connectionNotification = null;
    target.likeNotification = null;

    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    magazineButtonView.setOnClickListener(null);
    magazineButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
