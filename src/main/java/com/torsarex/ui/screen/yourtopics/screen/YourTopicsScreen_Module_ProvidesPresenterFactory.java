/*
 * Supplies YourTopicsPresenter instances by taking one value from each of five providers and
 * passing them to YourTopicsScreen.Module.providesPresenter. The providers are stored once at
 * construction. Each get call fetches from all of them again and rejects a null presenter, so
 * nothing is cached here.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.yourtopics.YourTopicsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourTopicsScreen_Module_ProvidesPresenterFactory implements Factory<YourTopicsPresenter> {
  /**
   * Must be non-null, because get dereferences it on every call.
   */
  private final YourTopicsScreen.Module module;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public YourTopicsScreen_Module_ProvidesPresenterFactory(YourTopicsScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public YourTopicsPresenter get() {
    // Arguments go in the order providesPresenter declares them: navigation, application
    // repository, preferences, analytics, user repository. An exception from any provider or from
    // the module passes through. A null presenter throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            navigationPresenterProvider.get(),
            applicationRepositoryProvider.get(),
            preferencesProvider.get(),
            analyticsProvider.get(),
            userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the Factory interface type.
   */
  public static Factory<YourTopicsPresenter> create(YourTopicsScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new YourTopicsScreen_Module_ProvidesPresenterFactory(module, navigationPresenterProvider, applicationRepositoryProvider, preferencesProvider, analyticsProvider, userRepositoryProvider);
  }
}
