/*
 * Dagger factory that builds a LikesPresenter. Each get() asks each of the five providers for a
 * value and passes them to the constructor in its parameter order. It then runs the members
 * injector on the new instance before returning it. create only wraps the constructor, so holders
 * of this factory get a presenter built on each call to get().
 */
package com.torsarex.ui.screen.likes;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikesPresenter_Factory implements Factory<LikesPresenter> {
  /**
   * Applied after construction, for any members the presenter receives by injection rather than
   * through its constructor.
   */
  private final MembersInjector<LikesPresenter> likesPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public LikesPresenter_Factory(
      MembersInjector<LikesPresenter> likesPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.likesPresenterMembersInjector = likesPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LikesPresenter get() {
    // The presenter is constructed first and then has its members injected; the injected instance
    // is what get() returns.
    return MembersInjectors.injectMembers(
        likesPresenterMembersInjector,
        new LikesPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory without calling any
   * provider.
   */
  public static Factory<LikesPresenter> create(
      MembersInjector<LikesPresenter> likesPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new LikesPresenter_Factory(
        likesPresenterMembersInjector,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
