/*
 * Dagger factory that builds a new ExternalLinkHandler on every get call, passing in the
 * preferences the provider yields at that moment; create is a static shortcut for the constructor.
 */
package com.torsarex.util;

import com.torsarex.app.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLinkHandler_Factory implements Factory<ExternalLinkHandler> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ExternalLinkHandler_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ExternalLinkHandler get() {
    return new ExternalLinkHandler(appPreferencesProvider.get());
  }

  public static Factory<ExternalLinkHandler> create(Provider<AppPreferences> appPreferencesProvider) {
    return new ExternalLinkHandler_Factory(appPreferencesProvider);
  }
}
