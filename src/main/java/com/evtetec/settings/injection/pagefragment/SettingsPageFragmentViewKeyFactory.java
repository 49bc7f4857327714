package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.view.pagefragment.PageAction;

import gs.f_2;

import ws.b_2;

/**
 * Maps a String key to a PageAction through module.createArguments.
 * SettingsPageFragmentArgumentFactory supplies a String read from the fragment Bundle.
 */
public final class SettingsPageFragmentViewKeyFactory implements gs.d_2<PageAction> {
  private final SettingsPageFragmentMviModule module;

  private final b_2<String> keyProvider;

  public SettingsPageFragmentViewKeyFactory(SettingsPageFragmentMviModule module,
      b_2<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  public static SettingsPageFragmentViewKeyFactory create(SettingsPageFragmentMviModule module,
      b_2<String> keyProvider) {
    return new SettingsPageFragmentViewKeyFactory(module, keyProvider);
  }

  /**
   * Despite the name, the result is a PageAction, not a key.
   */
  public static PageAction provideViewKey(SettingsPageFragmentMviModule module, String key) {
    return f_2.e(module.createArguments(key));
  }

  @Override
  public PageAction get() {
    return provideViewKey(module, keyProvider.get());
  }
}
