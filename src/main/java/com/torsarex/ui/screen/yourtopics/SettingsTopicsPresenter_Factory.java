/*
 * Creates SettingsTopicsPresenter instances for Dagger. Each get call pulls one value from each of
 * the six providers, passes them to the presenter's constructor in its parameter order, and then
 * runs the members injector on the new object before returning it. Nothing is cached here, so each
 * get builds a new presenter.
 */
package com.torsarex.ui.screen.yourtopics;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsTopicsPresenter_Factory implements Factory<SettingsTopicsPresenter> {
  /**
   * Runs after the constructor, so any injected fields or methods are set only once the
   * constructor arguments are already in place.
   */
  private final MembersInjector<SettingsTopicsPresenter> settingsTopicsPresenterMembersInjector;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public SettingsTopicsPresenter_Factory(
      MembersInjector<SettingsTopicsPresenter> settingsTopicsPresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.settingsTopicsPresenterMembersInjector = settingsTopicsPresenterMembersInjector;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsTopicsPresenter get() {
    // injectMembers hands back the same instance it injected, so the caller receives the presenter
    // with both constructor and member injection done.
    return MembersInjectors.injectMembers(
        settingsTopicsPresenterMembersInjector,
        new SettingsTopicsPresenter(
            navigationPresenterProvider.get(),
            applicationRepositoryProvider.get(),
            authenticationRepositoryProvider.get(),
            userRepositoryProvider.get(),
            preferencesProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Same as calling the constructor; the arguments are stored as given, with no null checks here.
   */
  public static Factory<SettingsTopicsPresenter> create(
      MembersInjector<SettingsTopicsPresenter> settingsTopicsPresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new SettingsTopicsPresenter_Factory(
        settingsTopicsPresenterMembersInjector,
        navigationPresenterProvider,
        applicationRepositoryProvider,
        authenticationRepositoryProvider,
        userRepositoryProvider,
        preferencesProvider,
        analyticsProvider);
  }
}
