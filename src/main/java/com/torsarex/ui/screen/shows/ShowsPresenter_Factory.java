/*
 * Builds ShowsPresenter instances: each get call asks all seven providers for a value, passes them
 * to the constructor in its parameter order, then runs the members injector on the new presenter
 * before returning it. The presenter is created inside get, so every call returns a new one unless
 * the caller caches it. The static create helper does the same as the constructor.
 */
package com.torsarex.ui.screen.shows;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowsPresenter_Factory implements Factory<ShowsPresenter> {
  /**
   * Runs after the constructor, so anything it injects is not yet available while the constructor
   * runs.
   */
  private final MembersInjector<ShowsPresenter> showsPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxHelper> rxHelperProvider;

  /**
   * The Boolean is unboxed when passed to the constructor, so a provider returning null throws
   * NullPointerException in get.
   */
  private final Provider<Boolean> showFeaturedProvider;

  /**
   * Only references are stored here; no provider is queried until get.
   */
  public ShowsPresenter_Factory(
      MembersInjector<ShowsPresenter> showsPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<Boolean> showFeaturedProvider) {
    this.showsPresenterMembersInjector = showsPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.showFeaturedProvider = showFeaturedProvider;
  }

  @Override
  public ShowsPresenter get() {
    // injectMembers fills the new presenter through the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        showsPresenterMembersInjector,
        new ShowsPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            appPreferencesProvider.get(),
            rxHelperProvider.get(),
            showFeaturedProvider.get()));
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface.
   */
  public static Factory<ShowsPresenter> create(
      MembersInjector<ShowsPresenter> showsPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<Boolean> showFeaturedProvider) {
    return new ShowsPresenter_Factory(
        showsPresenterMembersInjector,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        analyticsProvider,
        appPreferencesProvider,
        rxHelperProvider,
        showFeaturedProvider);
  }
}
