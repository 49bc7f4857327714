/*
 * Creates LookPresenter instances for the dependency graph. get resolves seven providers and
 * passes their values to the constructor. It then runs the members injector on the new object, so
 * members injected outside the constructor are set after it returns. The class keeps no instance,
 * so each get call builds a new presenter with values freshly taken from the providers. create is
 * a static wrapper around the constructor.
 */
package com.torsarex.ui.screen.look;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LookPresenter_Factory implements Factory<LookPresenter> {
  /**
   * Runs after construction and fills members of LookPresenter that are injected rather than
   * passed as constructor arguments.
   */
  private final MembersInjector<LookPresenter> lookPresenterMembersInjector;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public LookPresenter_Factory(MembersInjector<LookPresenter> lookPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.lookPresenterMembersInjector = lookPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public LookPresenter get() {
    // Providers are called in constructor-parameter order. injectMembers then injects into the new
    // presenter and returns that same instance, which is what get returns.
    return MembersInjectors.injectMembers(lookPresenterMembersInjector, new LookPresenter(
        viewFactoryProvider.get(),
        feedRepositoryProvider.get(),
        userRepositoryProvider.get(),
        navPresenterProvider.get(),
        appPreferencesProvider.get(),
        analyticsProvider.get(),
        feedResponseMapperProvider.get()));
  }

  /**
   * Static entry point matching the constructor's parameters. Its return type is the Factory
   * interface, so callers need only get.
   */
  public static Factory<LookPresenter> create(
      MembersInjector<LookPresenter> lookPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new LookPresenter_Factory(lookPresenterMembersInjector, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
