/*
 * Builds AllPresenter instances for Dagger. Each get() takes one value from every provider, passes
 * them to the constructor in its parameter order, then runs the members injector on the new
 * presenter. The factory keeps no instance, so any caching depends on the providers and on
 * whatever holds this factory. create is a static wrapper around the constructor.
 */
package com.torsarex.ui.screen.all;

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

public final class AllPresenter_Factory implements Factory<AllPresenter> {
  /**
   * Applies field and method injection after construction, and runs on the presenter that the
   * constructor call returns.
   */
  private final MembersInjector<AllPresenter> allPresenterMembersInjector;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Stores the providers rather than their values, so no dependency is resolved until get() is
   * called.
   */
  public AllPresenter_Factory(
      MembersInjector<AllPresenter> allPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.allPresenterMembersInjector = allPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public AllPresenter get() {
    // Providers are read in the order of AllPresenter's constructor parameters. injectMembers
    // returns the same instance after injecting it, so the caller receives a fully injected
    // presenter.
    return MembersInjectors.injectMembers(
        allPresenterMembersInjector,
        new AllPresenter(
            viewFactoryProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()));
  }

  /**
   * Only wraps the constructor, so callers can hold the result as a plain Factory.
   */
  public static Factory<AllPresenter> create(
      MembersInjector<AllPresenter> allPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new AllPresenter_Factory(
        allPresenterMembersInjector,
        viewFactoryProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }
}
