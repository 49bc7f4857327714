/*
 * Creates HistoryPresenter instances for Dagger. get() takes one value from each of six providers,
 * calls the constructor with them, then runs the members injector on the new object before
 * returning it. The constructor and create only store their arguments, so nothing is resolved
 * until get() is called. Each get() call builds a fresh presenter.
 */
package com.torsarex.ui.screen.history;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  /**
   * Fills any injectable members of the presenter after its constructor has run.
   */
  private final MembersInjector<HistoryPresenter> historyPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Providers are stored without being called, so creating the factory builds no dependency.
   */
  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.historyPresenterMembersInjector = historyPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public HistoryPresenter get() {
    // The object must be fully constructed before injectMembers can set its members, and the
    // injected instance is what get() returns. Provider values follow the constructor order: view
    // factory, user repository, navigation presenter, analytics, preferences, feed response
    // mapper.
    return MembersInjectors.injectMembers(
        historyPresenterMembersInjector,
        new HistoryPresenter(
            viewFactoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            prefsProvider.get(),
            feedResponseMapperProvider.get()));
  }

  /**
   * Static creator that returns the factory typed as Factory<HistoryPresenter>.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new HistoryPresenter_Factory(historyPresenterMembersInjector, viewFactoryProvider, userRepositoryProvider, navPresenterProvider, analyticsProvider, prefsProvider, feedResponseMapperProvider);
  }
}
