/*
 * Dagger factory that supplies an AuthenticationInterceptor by passing the SessionPreferences from
 * its provider to the module's provideAuthenticationInterceptor.
 */
package com.torsarex.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthenticationInterceptorFactory
    implements Factory<AuthenticationInterceptor> {
  private final ApiModule module;

  private final Provider<SessionPreferences> prefsProvider;

  public ApiModule_ProvideAuthenticationInterceptorFactory(
      ApiModule module, Provider<SessionPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The provider is queried on each get; a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAuthenticationInterceptor(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationInterceptor> create(
      ApiModule module, Provider<SessionPreferences> prefsProvider) {
    return new ApiModule_ProvideAuthenticationInterceptorFactory(module, prefsProvider);
  }
}
