package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;

import dagger.internal.Preconditions;

/**
 * Supplies a PageSideEffectFactory. SettingsPageFragmentPresenterProviderFactory
 * takes this type as a provider rather than a value.
 */
public final class SettingsPageFragmentSideEffectFactoryProvider implements dagger.internal.Factory<PageSideEffectFactory> {
  private final SettingsPageFragmentViewModelModule module;

  public SettingsPageFragmentSideEffectFactoryProvider(SettingsPageFragmentViewModelModule module) {
    this.module = module;
  }

  public static SettingsPageFragmentSideEffectFactoryProvider create(
      SettingsPageFragmentViewModelModule module) {
    return new SettingsPageFragmentSideEffectFactoryProvider(module);
  }

  public static PageSideEffectFactory provideSideEffectFactory(SettingsPageFragmentViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  @Override
  public PageSideEffectFactory get() {
    return provideSideEffectFactory(module);
  }
}
