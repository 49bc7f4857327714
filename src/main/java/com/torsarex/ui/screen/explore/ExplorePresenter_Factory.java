/*
 * Builds ExplorePresenter instances for Dagger. Each get() call pulls one value from each of the
 * four providers and constructs the presenter with them. It then runs the members injector over
 * the new instance, so member injection happens after construction. create only wraps the
 * providers in a new factory, and nothing is resolved until get() is called.
 */
package com.torsarex.ui.screen.explore;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  /**
   * Runs any member injection on the presenter after its constructor has finished.
   */
  private final MembersInjector<ExplorePresenter> explorePresenterMembersInjector;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<TorsaRexService> torsaRexServiceProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public ExplorePresenter_Factory(
      MembersInjector<ExplorePresenter> explorePresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.explorePresenterMembersInjector = explorePresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExplorePresenter get() {
    // Providers are asked in the constructor's parameter order: view factory, service, navigation
    // presenter, analytics. The factory caches nothing, so each call constructs a new presenter.
    // The injector's result is returned.
    return MembersInjectors.injectMembers(
        explorePresenterMembersInjector,
        new ExplorePresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get()));
  }

  public static Factory<ExplorePresenter> create(
      MembersInjector<ExplorePresenter> explorePresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new ExplorePresenter_Factory(
        explorePresenterMembersInjector,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        analyticsProvider);
  }
}
