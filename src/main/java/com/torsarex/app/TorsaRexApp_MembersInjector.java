/*
 * Holds seven providers and, when asked, assigns their values to a TorsaRexApp: six go straight
 * into fields and the last goes through setGarlavo. The constructor and create only store the
 * providers, so no dependency is built until injectMembers runs. Because the fields are written
 * directly from this class, the app's injected fields cannot be private.
 */
package com.torsarex.app;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.util.RemoteConfig;
import com.torsarex.util.garlavo.Garlavo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger members injector for TorsaRexApp. Each injectMembers() call reads every provider once and
 * writes the results into the app's fields.
 */
public final class TorsaRexApp_MembersInjector implements MembersInjector<TorsaRexApp> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AuthenticationHelper> authenticationHelperProvider;

  private final Provider<OkHttpClient> imageClientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Garlavo> garlavoProvider;

  public TorsaRexApp_MembersInjector(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<OkHttpClient> imageClientProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<Garlavo> garlavoProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationHelperProvider = authenticationHelperProvider;
    this.imageClientProvider = imageClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.garlavoProvider = garlavoProvider;
  }

  /**
   * Same result as the constructor, typed as the MembersInjector interface so callers depend only
   * on that.
   */
  public static MembersInjector<TorsaRexApp> create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<OkHttpClient> imageClientProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<Garlavo> garlavoProvider) {
    return new TorsaRexApp_MembersInjector(
        applicationRepositoryProvider,
        preferencesProvider,
        analyticsProvider,
        authenticationHelperProvider,
        imageClientProvider,
        remoteConfigProvider,
        garlavoProvider);
  }

  @Override
  public void injectMembers(TorsaRexApp instance) {
    // A null target fails fast with a NullPointerException before any provider is asked, so no
    // dependency is built for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the providers' constructor order; if a provider throws, the fields
    // after it stay unset on the instance and the exception reaches the caller.
    instance.applicationRepository = applicationRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.authenticationHelper = authenticationHelperProvider.get();
    instance.imageClient = imageClientProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
    // Garlavo goes through a setter and comes last, so the setter runs after every other injected
    // field is already assigned.
    instance.setGarlavo(garlavoProvider.get());
  }
}
