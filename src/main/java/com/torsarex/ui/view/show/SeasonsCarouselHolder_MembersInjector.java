package com.torsarex.ui.view.show;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonsCarouselHolder_MembersInjector
    implements MembersInjector<SeasonsCarouselHolder> {
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public SeasonsCarouselHolder_MembersInjector(
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<SeasonsCarouselHolder> create(
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    return new SeasonsCarouselHolder_MembersInjector(analyticsProvider, navigationPresenterProvider);
  }

  @Override
  public void injectMembers(SeasonsCarouselHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
