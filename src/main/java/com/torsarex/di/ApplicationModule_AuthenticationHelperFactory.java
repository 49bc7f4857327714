/*
 * Assembles an AuthenticationHelper for the injection graph from three collaborators. Providers
 * for AppPreferences, AuthenticationRepository and RxHelper are stored at construction. Each get()
 * resolves all three, passes them to authenticationHelper() on the held module, and returns the
 * result, or throws a NullPointerException if the module returns null. The static create() builds
 * the same object as the constructor with the same arguments.
 */
package com.torsarex.di;

import com.torsarex.api.AuthenticationHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AuthenticationHelperFactory implements Factory<AuthenticationHelper> {
  private final ApplicationModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RxHelper> rxHelperProvider;

  public ApplicationModule_AuthenticationHelperFactory(
      ApplicationModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RxHelper> rxHelperProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.rxHelperProvider = rxHelperProvider;
  }

  @Override
  public  AuthenticationHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in the order preferences,
    // repository, RxHelper, each once per call. An exception from an earlier provider stops the
    // later ones from being queried and the module from being called.
    return Preconditions.checkNotNull(
        module.authenticationHelper(appPreferencesProvider.get(), authenticationRepositoryProvider.get(), rxHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the concrete factory typed only as Factory, so callers see nothing but get().
   */
  public static Factory<AuthenticationHelper> create(
      ApplicationModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RxHelper> rxHelperProvider) {
    return new ApplicationModule_AuthenticationHelperFactory(module, appPreferencesProvider, authenticationRepositoryProvider, rxHelperProvider);
  }
}
