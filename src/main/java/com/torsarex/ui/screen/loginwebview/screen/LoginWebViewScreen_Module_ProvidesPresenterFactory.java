/*
 * Builds a LoginWebViewPresenter for the dependency graph by taking one instance from each of
 * seven providers and passing them to LoginWebViewScreen.Module.providesPresenter. The constructor
 * and create only store the module and the providers. Nothing is resolved until get runs, and each
 * get call asks every provider again. The factory keeps no instance, so the result is whatever the
 * module returns on that call. A null result stops here with an error instead of reaching the
 * caller.
 */
package com.torsarex.ui.screen.loginwebview.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginWebViewScreen_Module_ProvidesPresenterFactory implements Factory<LoginWebViewPresenter> {
  /**
   * The module does the actual construction in providesPresenter; this factory only resolves its
   * arguments and checks the result.
   */
  private final LoginWebViewScreen.Module module;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<NotificationsHelper> notificationsHelperProvider;
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  public LoginWebViewScreen_Module_ProvidesPresenterFactory(LoginWebViewScreen.Module module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  @Override
  public LoginWebViewPresenter get() {
    // Providers are called in providesPresenter's parameter order. If the module returns null,
    // checkNotNull throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            authenticationRepositoryProvider.get(),
            appPreferencesProvider.get(),
            navigationPresenterProvider.get(),
            analyticsProvider.get(),
            notificationsHelperProvider.get(),
            subscriptionHelperProvider.get(),
            entitlementsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor. Its return type is the Factory interface,
   * so callers depend only on get.
   */
  public static Factory<LoginWebViewPresenter> create(
      LoginWebViewScreen.Module module,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new LoginWebViewScreen_Module_ProvidesPresenterFactory(module, authenticationRepositoryProvider, appPreferencesProvider, navigationPresenterProvider, analyticsProvider, notificationsHelperProvider, subscriptionHelperProvider, entitlementsHelperProvider);
  }
}
