/*
 * Dagger factory that supplies SessionPreferences from the module's provideSessionPreferences,
 * given the Context from its provider.
 */
package com.torsarex.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSessionPreferencesFactory
    implements Factory<SessionPreferences> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideSessionPreferencesFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPreferences get() {
    // The Context is fetched on each get; a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSessionPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionPreferences> create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideSessionPreferencesFactory(module, contextProvider);
  }
}
