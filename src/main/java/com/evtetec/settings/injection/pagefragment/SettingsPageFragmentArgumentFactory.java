/*
 * Reads a String page id out of a Bundle through SettingsPageFragmentMviModule.readPageId,
 * resolving the Bundle again on each get(). SettingsPageFragmentViewKeyFactory consumes this
 * String type to build a PageAction.
 */
package com.evtetec.settings.injection.pagefragment;

import android.os.Bundle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageFragmentArgumentFactory implements dagger.internal.Factory<String> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<Bundle> bundleProvider;

  public SettingsPageFragmentArgumentFactory(SettingsPageFragmentMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SettingsPageFragmentArgumentFactory create(SettingsPageFragmentMviModule module,
      Provider<Bundle> bundleProvider) {
    return new SettingsPageFragmentArgumentFactory(module, bundleProvider);
  }

  public static String provideArgument(SettingsPageFragmentMviModule module, Bundle bundle) {
    // A null id from the module fails here with a NullPointerException rather than reaching later
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.readPageId(bundle));
  }

  @Override
  public String get() {
    return provideArgument(module, bundleProvider.get());
  }
}
