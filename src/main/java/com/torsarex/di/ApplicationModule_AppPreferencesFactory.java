/*
 * Produces AppPreferences for the injection graph. get() first pulls a Context from the supplied
 * provider, passes it to appPreferences() on the held module, and returns the result, throwing a
 * NullPointerException if it is null. Both collaborators are fixed at construction and only read
 * afterwards.
 */
package com.torsarex.di;

import android.content.Context;

import com.torsarex.app.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AppPreferencesFactory implements Factory<AppPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_AppPreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public  AppPreferences get() {
    // The Context provider is queried again on every call, so each result is built from whatever
    // Context that provider returns at that moment.
    return Preconditions.checkNotNull(
        module.appPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_AppPreferencesFactory(module, contextProvider);
  }
}
