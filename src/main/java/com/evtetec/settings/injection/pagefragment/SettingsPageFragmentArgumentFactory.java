package com.evtetec.settings.injection.pagefragment;

import android.os.Bundle;

import gs.f_2;

import ws.b_2;

/**
 * Reads the page id from a Bundle via module.readPageId. A missing or empty id is handled by
 * readPageId, not here.
 */
public final class SettingsPageFragmentArgumentFactory implements gs.d_2<String> {
  private final SettingsPageFragmentMviModule module;

  private final b_2<Bundle> bundleProvider;

  public SettingsPageFragmentArgumentFactory(SettingsPageFragmentMviModule module,
      b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SettingsPageFragmentArgumentFactory create(SettingsPageFragmentMviModule module,
      b_2<Bundle> bundleProvider) {
    return new SettingsPageFragmentArgumentFactory(module, bundleProvider);
  }

  public static String provideArgument(SettingsPageFragmentMviModule module, Bundle bundle) {
    return f_2.e(module.readPageId(bundle));
  }

  @Override
  public String get() {
    return provideArgument(module, bundleProvider.get());
  }
}
