package com.torsarex.ui.view.nav;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeEventEvar;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.view.likes.LikeNotification;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The layer over every screen: the bottom bar (home, magazine, search, settings), the loading
 * indicator and the connection and like banners. NavigationPresenter drives it while it is
 * attached.
 */
public class NavigationView extends FrameLayout {

  @Inject NavigationPresenter navigationPresenter;
  @Inject TorsaRexAnalytics analytics;

  @BindView(R.id.nav_bar) View navBar;
  @BindView(R.id.nav_home) View homeButton;
  @BindView(R.id.nav_magazine) View magazineButton;
  @BindView(R.id.nav_search) View searchButton;
  @BindView(R.id.nav_settings) View settingsButton;
  @BindView(R.id.nav_loading) View loading;
  @BindView(R.id.connection_notification) ConnectionNotification connectionNotification;
  @BindView(R.id.like_notification) LikeNotification likeNotification;

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inflate(context, R.layout.view_navigation, this);
      ButterKnife.bind(this);
      DaggerService.<RootComponent>getDaggerComponent(context).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      navigationPresenter.takeView(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      navigationPresenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  private void trackNavigation(String item) {
    Map<String, String> data = new HashMap<>();
    data.put(AdobeEventEvar.NAV_ITEM.getKey(), item);
    analytics.trackEvent(AnalyticsEvent.BOTTOM_NAV, data);
  }

  @OnClick(R.id.nav_home) void onHome() {
    trackNavigation("home");
    navigationPresenter.goToHomeScreen(null);
  }

  @OnClick(R.id.nav_magazine) void onMagazine() {
    trackNavigation("magazine");
    navigationPresenter.goToMagazineScreen();
  }

  @OnClick(R.id.nav_search) void onSearch() {
    trackNavigation("search");
    navigationPresenter.goToSearchScreen(false);
  }

  @OnClick(R.id.nav_settings) void onSettings() {
    trackNavigation("settings");
    navigationPresenter.goToSettingsScreen();
  }

  /**
   * Shows the bar with the given item marked as the current one.
   */
  private void select(View item) {
    showBottomNavBar();
    homeButton.setSelected(item == homeButton);
    magazineButton.setSelected(item == magazineButton);
    searchButton.setSelected(item == searchButton);
    settingsButton.setSelected(item == settingsButton);
  }

  public void setupHome() {
    select(homeButton);
  }

  public void setupMagazine() {
    select(magazineButton);
  }

  public void setupSearch() {
    select(searchButton);
  }

  public void setupSettings() {
    select(settingsButton);
  }

  /**
   * Favorites and history are reached from settings, so settings stays marked.
   */
  public void setupFavorites() {
    select(settingsButton);
  }

  public void setupHistory() {
    select(settingsButton);
  }

  /**
   * An article and a show-all list take the whole screen.
   */
  public void setupArticle() {
    hideBottomNavBar();
  }

  public void setupShowAll() {
    hideBottomNavBar();
  }

  /**
   * A screen opened from within another keeps the bar, with nothing marked.
   */
  public void showNestedNavBar() {
    select(null);
  }

  public void showBottomNavBar() {
    navBar.setVisibility(View.VISIBLE);
  }

  public void hideBottomNavBar() {
    navBar.setVisibility(View.GONE);
  }

  public void hideEverything() {
    hideBottomNavBar();
    hideLoading();
  }

  public void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  public ViewPropertyAnimator showConnectionNotification(int messageResource) {
    return connectionNotification.show(messageResource);
  }

  public ViewPropertyAnimator hideConnectionNotification(long delayMs, Animator.AnimatorListener listener) {
    return connectionNotification.hide(delayMs, listener);
  }

  /**
   * The first like also tells where liked content is kept.
   */
  public ViewPropertyAnimator showFirstLikeNotification() {
    return likeNotification.show(getResources().getString(R.string.first_like_notification_message));
  }

  /**
   * @param message the text to show, such as "You liked …"
   */
  public ViewPropertyAnimator showLikeNotification(String message) {
    return likeNotification.show(message);
  }

  public ViewPropertyAnimator hideLikeNotification(long delayMs, Animator.AnimatorListener listener) {
    return likeNotification.hide(delayMs, listener);
  }
}
