/*
 * Builds ReadingOptionsPresenter for Dagger. Each get() reads the current values from the three
 * providers, constructs a new presenter, runs the members injector over it and returns the result.
 * The static create method only wraps the same four arguments in a new factory.
 */
package com.torsarex.ui.screen.readingoptions;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadingOptionsPresenter_Factory implements Factory<ReadingOptionsPresenter> {
  private final MembersInjector<ReadingOptionsPresenter> membersInjector;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReadingOptionsPresenter_Factory(
      MembersInjector<ReadingOptionsPresenter> membersInjector,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReadingOptionsPresenter get() {
    // Arguments follow the presenter constructor's order: analytics, app preferences, then user
    // repository, which differs from the field order here. Swapping them would not compile because
    // the three types differ.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReadingOptionsPresenter(
            analyticsProvider.get(), appPreferencesProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Returns a new factory on each call; neither the factory nor this method caches presenters.
   */
  public static Factory<ReadingOptionsPresenter> create(
      MembersInjector<ReadingOptionsPresenter> membersInjector,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReadingOptionsPresenter_Factory(
        membersInjector, analyticsProvider, appPreferencesProvider, userRepositoryProvider);
  }
}
