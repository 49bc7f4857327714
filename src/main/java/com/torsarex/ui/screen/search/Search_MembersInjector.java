/*
 * Fills the injectable fields of an existing Search instance. The presenter is set through
 * PresentedRelativeLayout_MembersInjector, then navigationPresenter and analytics are taken from
 * their providers. Every injectMembers call asks each provider again.
 */
package com.torsarex.ui.screen.search;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Search_MembersInjector implements MembersInjector<Search> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public Search_MembersInjector(
      Provider<SearchPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Search instance) {
    // Rejects null before any provider is touched, so a bad call resolves no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the presenter provider itself rather than a resolved SearchPresenter, so the helper
    // decides when get() is called.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<Search> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new Search_MembersInjector(
        presenterProvider, navigationPresenterProvider, analyticsProvider);
  }
}
