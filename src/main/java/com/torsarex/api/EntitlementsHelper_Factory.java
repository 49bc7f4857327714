/*
 * Dagger factory that builds a new EntitlementsHelper on every get, passing it the AppPreferences,
 * UserRepository and Moshi from their providers.
 */
package com.torsarex.api;

import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntitlementsHelper_Factory implements Factory<EntitlementsHelper> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public EntitlementsHelper_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Constructor arguments come in the order preferences, user repository, Moshi. Unlike the module
   * factories, there is no null check here, because a constructor call cannot return null.
   */
  @Override
  public EntitlementsHelper get() {
    return new EntitlementsHelper(
        appPreferencesProvider.get(), userRepositoryProvider.get(), moshiProvider.get());
  }

  /**
   * Static entry point that stores the three providers without calling them; nothing is resolved
   * until get runs.
   */
  public static Factory<EntitlementsHelper> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    return new EntitlementsHelper_Factory(
        appPreferencesProvider, userRepositoryProvider, moshiProvider);
  }
}
