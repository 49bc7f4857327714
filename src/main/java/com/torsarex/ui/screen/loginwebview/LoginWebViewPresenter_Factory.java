/*
 * Builds LoginWebViewPresenter instances for Dagger from nine providers, one per constructor
 * argument, plus a members injector. The constructor only stores them; each get() call pulls a
 * value from every provider, constructs a new presenter with them in the constructor's parameter
 * order, runs the members injector on it and returns it. create() is a static route to the same
 * constructor.
 */
package com.torsarex.ui.screen.loginwebview;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginWebViewPresenter_Factory implements Factory<LoginWebViewPresenter> {
  /**
   * Run on every new presenter right after construction, before get() returns it.
   */
  private final MembersInjector<LoginWebViewPresenter> loginWebViewPresenterMembersInjector;

  /**
   * Supplies the LoginCallback the presenter reports login success or failure to.
   */
  private final Provider<LoginWebViewPresenter.LoginCallback> callbackProvider;

  /**
   * Supplies the start URL the presenter loads in onLoad.
   */
  private final Provider<String> urlProvider;

  /**
   * Supplies the repository that handleUrl and finishLogin use for the auth and preference
   * requests.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the preferences that hold the install id, auth token and login state.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  /**
   * Supplies the tracker that records the sign-in screen in onLoad.
   */
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Supplies one of the helpers the login flow uses to restore purchases and refresh entitlements.
   */
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Nothing is fetched here; providers are first read in get().
   */
  public LoginWebViewPresenter_Factory(
      MembersInjector<LoginWebViewPresenter> loginWebViewPresenterMembersInjector,
      Provider<LoginWebViewPresenter.LoginCallback> callbackProvider,
      Provider<String> urlProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.loginWebViewPresenterMembersInjector = loginWebViewPresenterMembersInjector;
    this.callbackProvider = callbackProvider;
    this.urlProvider = urlProvider;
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
    // No caching happens here: every call builds a new presenter and reads every provider again,
    // so any sharing depends on how the providers themselves are scoped.
    return MembersInjectors.injectMembers(
        loginWebViewPresenterMembersInjector,
        new LoginWebViewPresenter(
            callbackProvider.get(),
            urlProvider.get(),
            authenticationRepositoryProvider.get(),
            appPreferencesProvider.get(),
            navigationPresenterProvider.get(),
            analyticsProvider.get(),
            notificationsHelperProvider.get(),
            subscriptionHelperProvider.get(),
            entitlementsHelperProvider.get()));
  }

  /**
   * Same result as calling the constructor with these arguments.
   */
  public static Factory<LoginWebViewPresenter> create(
      MembersInjector<LoginWebViewPresenter> loginWebViewPresenterMembersInjector,
      Provider<LoginWebViewPresenter.LoginCallback> callbackProvider,
      Provider<String> urlProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new LoginWebViewPresenter_Factory(
        loginWebViewPresenterMembersInjector,
        callbackProvider,
        urlProvider,
        authenticationRepositoryProvider,
        appPreferencesProvider,
        navigationPresenterProvider,
        analyticsProvider,
        notificationsHelperProvider,
        subscriptionHelperProvider,
        entitlementsHelperProvider);
  }
}
