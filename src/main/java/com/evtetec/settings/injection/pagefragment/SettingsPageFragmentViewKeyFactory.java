/*
 * Converts a String key into a PageAction via SettingsPageFragmentMviModule.createArguments,
 * resolving the key on each get(). SettingsPageFragmentArgumentFactory yields this same String
 * type from the page Bundle.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.view.pagefragment.PageAction;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageFragmentViewKeyFactory implements dagger.internal.Factory<PageAction> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<String> keyProvider;

  public SettingsPageFragmentViewKeyFactory(SettingsPageFragmentMviModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  public static SettingsPageFragmentViewKeyFactory create(SettingsPageFragmentMviModule module,
      Provider<String> keyProvider) {
    return new SettingsPageFragmentViewKeyFactory(module, keyProvider);
  }

  public static PageAction provideViewKey(SettingsPageFragmentMviModule module, String key) {
    // A null PageAction from the module shows up here as a NullPointerException, not later when
    // the action is used.
    return Preconditions.checkNotNullFromProvides(module.createArguments(key));
  }

  @Override
  public PageAction get() {
    return provideViewKey(module, keyProvider.get());
  }
}
