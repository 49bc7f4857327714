/*
 * Supplies a PageFragmentReducer from the view-model module's argument-free
 * provideViewStateFactory, so the factory needs no providers at all.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.viewmodel.pagefragment.PageFragmentReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageFragmentReducer_Factory implements Factory<PageFragmentReducer> {
  /**
   * This is SettingsPageFragmentViewModelModule, not the SettingsPageFragmentViewModule used by
   * the neighbouring settings-store factories.
   */
  private final SettingsPageFragmentViewModelModule module;

  public PageFragmentReducer_Factory(SettingsPageFragmentViewModelModule module) {
    this.module = module;
  }

  public static PageFragmentReducer_Factory create(SettingsPageFragmentViewModelModule module) {
    return new PageFragmentReducer_Factory(module);
  }

  public static PageFragmentReducer proxyProvideViewStateFactory(
      SettingsPageFragmentViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public PageFragmentReducer get() {
    // Runs the module method on every call; a null result raises NullPointerException inside
    // proxyProvideViewStateFactory.
    return proxyProvideViewStateFactory(module);
  }
}
