package com.evtetec.settings.injection.pagefragment;

import app.settings.SettingsDependencies;

import com.evtetec.settings.SettingsPageFragment;

import gs.f_2;

import ws.b_2;

/**
 * Creates a SettingsPageSubcomponent for a fragment from a builder, the fragment and its
 * SettingsDependencies.
 */
public final class SettingsPageFragmentChildFactory implements gs.d_2<SettingsPageSubcomponent> {
  private final SettingsPageComponentProvider module;

  private final b_2<SettingsPageSubcomponent.Builder> builderProvider;

  private final b_2<SettingsPageFragment> fragmentProvider;

  /**
   * Despite the name, holds the SettingsDependencies passed as helper.
   */
  private final b_2<SettingsDependencies> helperProvider;

  public SettingsPageFragmentChildFactory(SettingsPageComponentProvider module,
      b_2<SettingsPageSubcomponent.Builder> builderProvider,
      b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsDependencies> helperProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.helperProvider = helperProvider;
  }

  public static SettingsPageFragmentChildFactory create(SettingsPageComponentProvider module,
      b_2<SettingsPageSubcomponent.Builder> builderProvider,
      b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsDependencies> helperProvider) {
    return new SettingsPageFragmentChildFactory(module, builderProvider, fragmentProvider, helperProvider);
  }

  public static SettingsPageSubcomponent provideChild(SettingsPageComponentProvider module,
      SettingsPageSubcomponent.Builder builder, SettingsPageFragment fragment,
      SettingsDependencies helper) {
    return f_2.e(module.createComponent(builder, fragment, helper));
  }

  @Override
  public SettingsPageSubcomponent get() {
    // A builder and fragment are fetched on every call, so each get() asks createComponent for a
    // separate subcomponent.
    return provideChild(module, builderProvider.get(), fragmentProvider.get(), helperProvider.get());
  }
}
