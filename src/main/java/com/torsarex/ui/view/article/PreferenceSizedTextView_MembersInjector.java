/*
 * Sets a PreferenceSizedTextView's prefs field from an AppPreferences provider, which this
 * injector holds for its whole life.
 */
package com.torsarex.ui.view.article;

import com.torsarex.app.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceSizedTextView_MembersInjector implements MembersInjector<PreferenceSizedTextView> {
  private final Provider<AppPreferences> prefsProvider;

  public PreferenceSizedTextView_MembersInjector(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(PreferenceSizedTextView instance) {
    // A null instance fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether instances share one AppPreferences
    // depends on that provider.
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<PreferenceSizedTextView> create(Provider<AppPreferences> prefsProvider) {
    return new PreferenceSizedTextView_MembersInjector(prefsProvider);
  }
}
