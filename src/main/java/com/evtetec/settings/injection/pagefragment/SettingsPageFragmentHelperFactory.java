/*
 * Turns an AdaptersByClass into a SettingsItemMapper through
 * SettingsPageFragmentViewModule.provideSettingsContentTransformer.
 * SettingsPageFragmentPresenterFactory produces AdaptersByClass, and
 * SettingsPageFragmentViewFactory consumes SettingsItemMapper, so by type this factory sits
 * between those two.
 */
package com.evtetec.settings.injection.pagefragment;

import app.adapters.AdaptersByClass;
import app.content2.SettingsItemMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageFragmentHelperFactory implements dagger.internal.Factory<SettingsItemMapper> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<AdaptersByClass> presenterProvider;

  public SettingsPageFragmentHelperFactory(SettingsPageFragmentViewModule module,
      Provider<AdaptersByClass> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsPageFragmentHelperFactory create(
      SettingsPageFragmentViewModule module, Provider<AdaptersByClass> presenterProvider) {
    return new SettingsPageFragmentHelperFactory(module, presenterProvider);
  }

  public static SettingsItemMapper provideHelper(SettingsPageFragmentViewModule module,
      AdaptersByClass presenter) {
    // Only the module's return value is null-checked; the adapter map is forwarded exactly as
    // received.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsContentTransformer(presenter));
  }

  @Override
  public SettingsItemMapper get() {
    return provideHelper(module, presenterProvider.get());
  }
}
