package com.evtetec.settings.injection.pagefragment;

import app.adapters.AdaptersByClass;
import app.content2.SettingsItemMapper;

import gs.f_2;

import ws.b_2;

/**
 * Turns the AdaptersByClass from SettingsPageFragmentPresenterFactory into the SettingsItemMapper
 * that the page view receives.
 */
public final class SettingsPageFragmentHelperFactory implements gs.d_2<SettingsItemMapper> {
  private final SettingsPageFragmentViewModule module;

  private final b_2<AdaptersByClass> presenterProvider;

  public SettingsPageFragmentHelperFactory(SettingsPageFragmentViewModule module,
      b_2<AdaptersByClass> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsPageFragmentHelperFactory create(
      SettingsPageFragmentViewModule module, b_2<AdaptersByClass> presenterProvider) {
    return new SettingsPageFragmentHelperFactory(module, presenterProvider);
  }

  public static SettingsItemMapper provideHelper(SettingsPageFragmentViewModule module,
      AdaptersByClass presenter) {
    // The argument named presenter is an AdaptersByClass; the module's content transformer comes
    // back typed as SettingsItemMapper.
    return f_2.e(module.provideSettingsContentTransformer(presenter));
  }

  @Override
  public SettingsItemMapper get() {
    return provideHelper(module, presenterProvider.get());
  }
}
