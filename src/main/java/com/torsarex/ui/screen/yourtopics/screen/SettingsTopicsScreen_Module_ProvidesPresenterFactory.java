/*
 * Supplies SettingsTopicsPresenter instances on demand by taking one value from each of six
 * providers and passing them to the screen module's providesPresenter method. The constructor, or
 * the static create method, stores the module and the providers once. Each get call then fetches
 * from all providers again and rejects a null result. Nothing is cached here, so whether repeated
 * calls share a presenter depends on the module and the providers passed in.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.yourtopics.SettingsTopicsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsTopicsScreen_Module_ProvidesPresenterFactory implements Factory<SettingsTopicsPresenter> {
  /**
   * Builds every presenter through providesPresenter. It must be non-null, since get calls it on
   * each call with no check.
   */
  private final SettingsTopicsScreen.Module module;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public SettingsTopicsScreen_Module_ProvidesPresenterFactory(SettingsTopicsScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsTopicsPresenter get() {
    // Providers are called in argument order: navigation, application repository, authentication
    // repository, user repository, preferences, analytics. An exception from any provider or from
    // providesPresenter passes through unchanged. A null presenter throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            navigationPresenterProvider.get(),
            applicationRepositoryProvider.get(),
            authenticationRepositoryProvider.get(),
            userRepositoryProvider.get(),
            preferencesProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the Factory interface type so callers need not
   * name this class.
   */
  public static Factory<SettingsTopicsPresenter> create(SettingsTopicsScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new SettingsTopicsScreen_Module_ProvidesPresenterFactory(module, navigationPresenterProvider, applicationRepositoryProvider, authenticationRepositoryProvider, userRepositoryProvider, preferencesProvider, analyticsProvider);
  }
}
