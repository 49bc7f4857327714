/*
 * Builds a fully injected WatchPresenter on each get(). It resolves seven providers into
 * constructor arguments, constructs the presenter, then runs the members injector over it.
 * Constructor arguments are therefore always in place before any member injection happens. The
 * constructor and create only store references, so resolution waits until get() and repeats on
 * each call. Whether dependencies are shared across calls is up to the providers.
 */
package com.torsarex.ui.screen.watch;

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

public final class WatchPresenter_Factory implements Factory<WatchPresenter> {
  /**
   * Applied to each new presenter after construction to set its injectable members. It receives
   * the built instance rather than a provider.
   */
  private final MembersInjector<WatchPresenter> watchPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public WatchPresenter_Factory(
      MembersInjector<WatchPresenter> watchPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.watchPresenterMembersInjector = watchPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public WatchPresenter get() {
    // injectMembers returns the instance it was given, so the caller gets the presenter
    // constructed here. Provider arguments are resolved left to right in the constructor's
    // parameter order.
    return MembersInjectors.injectMembers(
        watchPresenterMembersInjector,
        new WatchPresenter(
            viewFactoryProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface. The argument order
   * matches the constructor.
   */
  public static Factory<WatchPresenter> create(
      MembersInjector<WatchPresenter> watchPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new WatchPresenter_Factory(
        watchPresenterMembersInjector,
        viewFactoryProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }
}
