/*
 * Dagger factory for YourTopicsPresenter. Each get() pulls a value from each of the five providers
 * at call time, builds the presenter with them, then runs the members injector on it before
 * returning it. The static create method builds the factory from the same six dependencies.
 */
package com.torsarex.ui.screen.yourtopics;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YourTopicsPresenter_Factory implements Factory<YourTopicsPresenter> {
  /**
   * Applied after construction, so any field injection happens on an already built presenter.
   */
  private final MembersInjector<YourTopicsPresenter> yourTopicsPresenterMembersInjector;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<ApplicationRepository> applicationRepositoryProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public YourTopicsPresenter_Factory(
      MembersInjector<YourTopicsPresenter> yourTopicsPresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.yourTopicsPresenterMembersInjector = yourTopicsPresenterMembersInjector;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public YourTopicsPresenter get() {
    // Argument order must match the presenter constructor: navigation, application repository,
    // preferences, analytics, then user repository. Each call builds a new presenter.
    return MembersInjectors.injectMembers(
        yourTopicsPresenterMembersInjector,
        new YourTopicsPresenter(
            navigationPresenterProvider.get(),
            applicationRepositoryProvider.get(),
            preferencesProvider.get(),
            analyticsProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor; takes the same dependencies in the same order.
   */
  public static Factory<YourTopicsPresenter> create(
      MembersInjector<YourTopicsPresenter> yourTopicsPresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new YourTopicsPresenter_Factory(
        yourTopicsPresenterMembersInjector,
        navigationPresenterProvider,
        applicationRepositoryProvider,
        preferencesProvider,
        analyticsProvider,
        userRepositoryProvider);
  }
}
