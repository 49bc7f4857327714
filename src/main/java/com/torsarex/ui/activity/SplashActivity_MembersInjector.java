/*
 * Fills SplashActivity's four injected fields from Providers supplied at construction. create is a
 * static factory that builds the same injector. injectMembers sets all four fields in one pass,
 * and each static inject method sets a single field from a given Provider.
 */
package com.torsarex.ui.activity;

import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each provider is queried once per injection, so whether activities share an instance depends
   * on how that binding is scoped.
   */
  private final Provider<AuthenticationHelper> authenticationHelperProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  public SplashActivity_MembersInjector(Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.authenticationHelperProvider = authenticationHelperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new SplashActivity_MembersInjector(authenticationHelperProvider, appPreferencesProvider, subscriptionHelperProvider, entitlementsHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields have package access, which is why this class sits in the same package and
    // can assign them directly.
    instance.authenticationHelper = authenticationHelperProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.subscriptionHelper = subscriptionHelperProvider.get();
    instance.entitlementsHelper = entitlementsHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check, so a null instance throws on the
   * field assignment.
   */
  public static void injectAppPreferences(SplashActivity instance,
      Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectAuthenticationHelper(SplashActivity instance,
      Provider<AuthenticationHelper> authenticationHelperProvider) {
    instance.authenticationHelper = authenticationHelperProvider.get();
  }

  public static void injectEntitlementsHelper(SplashActivity instance,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    instance.entitlementsHelper = entitlementsHelperProvider.get();
  }

  public static void injectSubscriptionHelper(SplashActivity instance,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    instance.subscriptionHelper = subscriptionHelperProvider.get();
  }
}
