/*
 * Builds a WatchPresenter on demand by taking one value from each of seven providers and passing
 * them to the module's providesPresenter method. The constructor and create only store the module
 * and the providers, so nothing is resolved until get is called. Each get call asks every provider
 * again and calls the module again. The result is null-checked before it is returned.
 */
package com.torsarex.ui.screen.watch.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.watch.WatchPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchScreen_Module_ProvidesPresenterFactory
    implements Factory<WatchPresenter> {
  /**
   * Module instance whose providesPresenter method builds the presenter; this class only gathers
   * its arguments.
   */
  private final WatchScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Only stores references; no provider is called here, so the dependencies are first resolved in
   * get.
   */
  public WatchScreen_Module_ProvidesPresenterFactory(
      WatchScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type, so callers depend only on Factory<WatchPresenter>.
   */
  public static Factory<WatchPresenter> create(
      WatchScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new WatchScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }

  @Override
  public WatchPresenter get() {
    // The provider values are passed in the same order as providesPresenter's parameters, so the
    // two must stay aligned. If the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
