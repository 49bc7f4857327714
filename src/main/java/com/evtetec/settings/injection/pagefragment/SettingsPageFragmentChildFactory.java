/*
 * Creates a SettingsPageSubcomponent by giving SettingsPageComponentProvider.createComponent three
 * inputs: a subcomponent builder, the SettingsPageFragment it is for, and SettingsDependencies.
 * Unlike the other factories here, its module is a SettingsPageComponentProvider rather than one
 * of the page modules. The builder comes from a Provider, so every get() obtains a builder and
 * asks the module to build a component from it. Whether that builder is shared between calls
 * depends on its provider.
 */
package com.evtetec.settings.injection.pagefragment;

import app.settings.SettingsDependencies;

import com.evtetec.settings.SettingsPageFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageFragmentChildFactory implements dagger.internal.Factory<SettingsPageSubcomponent> {
  private final SettingsPageComponentProvider module;

  private final Provider<SettingsPageSubcomponent.Builder> builderProvider;

  private final Provider<SettingsPageFragment> fragmentProvider;

  /**
   * Holds the SettingsDependencies passed as helper.
   */
  private final Provider<SettingsDependencies> settingsDependenciesProvider;

  public SettingsPageFragmentChildFactory(SettingsPageComponentProvider module,
      Provider<SettingsPageSubcomponent.Builder> builderProvider,
      Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsDependencies> settingsDependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.settingsDependenciesProvider = settingsDependenciesProvider;
  }

  public static SettingsPageFragmentChildFactory create(SettingsPageComponentProvider module,
      Provider<SettingsPageSubcomponent.Builder> builderProvider,
      Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsDependencies> settingsDependenciesProvider) {
    return new SettingsPageFragmentChildFactory(module, builderProvider, fragmentProvider, settingsDependenciesProvider);
  }

  public static SettingsPageSubcomponent provideChild(SettingsPageComponentProvider module,
      SettingsPageSubcomponent.Builder builder, SettingsPageFragment fragment,
      SettingsDependencies helper) {
    return Preconditions.checkNotNullFromProvides(module.createComponent(builder, fragment, helper));
  }

  @Override
  public SettingsPageSubcomponent get() {
    // Arguments resolve in order: builder, then fragment, then dependencies. A failure in one
    // leaves the later providers untouched and the module uncalled.
    return provideChild(module, builderProvider.get(), fragmentProvider.get(), settingsDependenciesProvider.get());
  }
}
