/*
 * Builds a LivePresenter for Dagger. Each get() asks each of the four providers for a value,
 * passes them to the constructor in its parameter order, and then runs the members injector on the
 * new object before returning it. A new presenter is created on every get(); whether its
 * dependencies are shared depends on what each provider returns.
 */
package com.torsarex.ui.screen.live;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  /**
   * Applies any field or method injection LivePresenter needs beyond its constructor.
   */
  private final MembersInjector<LivePresenter> livePresenterMembersInjector;
  /**
   * Each provider is read once per get(), never at construction.
   */
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<TorsaRexService> torsaRexServiceProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public LivePresenter_Factory(
      MembersInjector<LivePresenter> livePresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.livePresenterMembersInjector = livePresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LivePresenter get() {
    // Construction comes first and member injection second, so injected members are only set once
    // the constructor has run; injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        livePresenterMembersInjector,
        new LivePresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static Factory<LivePresenter> create(
      MembersInjector<LivePresenter> livePresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new LivePresenter_Factory(
        livePresenterMembersInjector,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        analyticsProvider);
  }
}
