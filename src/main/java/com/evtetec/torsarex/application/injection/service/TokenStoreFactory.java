/*
 * Supplies a DeviceInstallIdProvider that TokenRepositoryModule.provideDeviceInstallIdRepository
 * builds from SharedPreferences. get() fetches the preferences and delegates to the static
 * provideTokenStore. That method returns the module's result after rejecting null with a
 * NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import android.content.SharedPreferences;

import auth.DeviceInstallIdProvider;

import dagger.internal.Preconditions;

/**
 * Builds the DeviceInstallIdProvider from SharedPreferences. TokenRepositoryFactory2 takes a DeviceInstallIdProvider as its
 * third input.
 */
public final class TokenStoreFactory extends Object implements dagger.internal.Factory<DeviceInstallIdProvider> {
  /**
   * TokenRepositoryFactory2 takes the same module type; this factory holds its own reference, set
   * once in the constructor.
   */
  private final TokenRepositoryModule tokenRepositoryModule;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public TokenStoreFactory(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.tokenRepositoryModule = tokenRepositoryModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static TokenStoreFactory create(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new TokenStoreFactory(tokenRepositoryModule, preferencesProvider);
  }

  public static DeviceInstallIdProvider provideTokenStore(TokenRepositoryModule tokenRepositoryModule,
      SharedPreferences preferences) {
    // The preferences object is passed through unchanged, and this method reads no keys itself.
    return Preconditions.checkNotNullFromProvides(tokenRepositoryModule.provideDeviceInstallIdRepository(preferences));
  }

  /**
   * Reads preferencesProvider on every call. No DeviceInstallIdProvider is kept here.
   */
  @Override
  public DeviceInstallIdProvider get() {
    return provideTokenStore(tokenRepositoryModule, preferencesProvider.get());
  }
}
