/*
 * Supplies ForYouPresenter instances to the dependency graph by delegating to
 * ForYouScreen.Module.providesPresenter. One Provider is held for each of that method's seven
 * arguments. Each get() calls get() on every provider in argument order and passes the results to
 * the module. The module's return value is null-checked before it is handed back. create and the
 * public constructor build the same factory from the same arguments.
 */
package com.torsarex.ui.screen.foryou.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.foryou.ForYouPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory caches nothing itself: each get() runs the module method again. Whether two calls
 * return the same presenter is decided by the module or by any scoping wrapped around this
 * factory.
 */
public final class ForYouScreen_Module_ProvidesPresenterFactory implements Factory<ForYouPresenter> {
  /**
   * This is the module instance whose providesPresenter method does the actual construction; the
   * factory only gathers its arguments.
   */
  private final ForYouScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * The providers are stored as given and are not read until get() runs, so none of their values
   * are resolved at construction time.
   */
  public ForYouScreen_Module_ProvidesPresenterFactory(
      ForYouScreen.Module module,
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

  @Override
  public ForYouPresenter get() {
    // All seven provider values are fetched fresh on every call in the order the module method
    // declares. Dagger's Preconditions.checkNotNull throws a NullPointerException with the message
    // below if the module returns null.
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

  /**
   * Static entry point that is equivalent to calling the constructor with the same eight
   * arguments.
   */
  public static Factory<ForYouPresenter> create(
      ForYouScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new ForYouScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }
}
