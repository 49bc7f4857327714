package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;

import dagger.internal.Preconditions;

/**
 * Despite its name, supplies a PageSideEffectFactory. SettingsPageFragmentPresenterProviderFactory
 * takes this type as a provider rather than a value.
 */
public final class SettingsPageFragmentViewModelFactory implements dagger.internal.Factory<PageSideEffectFactory> {
  private final SettingsPageFragmentViewModelModule module;

  public SettingsPageFragmentViewModelFactory(SettingsPageFragmentViewModelModule module) {
    this.module = module;
  }

  public static SettingsPageFragmentViewModelFactory create(
      SettingsPageFragmentViewModelModule module) {
    return new SettingsPageFragmentViewModelFactory(module);
  }

  public static PageSideEffectFactory provideViewModel(SettingsPageFragmentViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  @Override
  public PageSideEffectFactory get() {
    return provideViewModel(module);
  }
}
