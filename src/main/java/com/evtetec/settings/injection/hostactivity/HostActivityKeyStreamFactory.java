/*
 * Wraps a FragmentManager into a PredicateFragmentProvider<String> via
 * SettingsHostActivityViewModelModule.provideFragmentViewModelProvider. Each get() resolves a
 * FragmentManager and passes it to the static provideKeyStream, which null-checks the module's
 * result. The value type matches what HostActivityMviStoreFactory takes as its second input.
 */
package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fragment.viewmodel.PredicateFragmentProvider;
import javax.inject.Provider;

/**
 * Turns the FragmentManager from fragmentProvider into a PredicateFragmentProvider<String> through
 * provideFragmentViewModelProvider. HostActivityMviStoreFactory consumes a value of this type.
 */
public final class HostActivityKeyStreamFactory implements Factory<PredicateFragmentProvider<String>> {
  private final SettingsHostActivityViewModelModule module;

  /**
   * Yields the androidx FragmentManager the module builds its provider from.
   */
  private final Provider<FragmentManager> fragmentProvider;

  public HostActivityKeyStreamFactory(SettingsHostActivityViewModelModule module,
      Provider<FragmentManager> fragmentProvider_) {
    this.module = module;
    this.fragmentProvider = fragmentProvider_;
  }

  public static HostActivityKeyStreamFactory create(SettingsHostActivityViewModelModule module,
      Provider<FragmentManager> fragmentProvider_) {
    return new HostActivityKeyStreamFactory(module, fragmentProvider_);
  }

  public static PredicateFragmentProvider<String> provideKeyStream(
      SettingsHostActivityViewModelModule instance, FragmentManager fragmentManager) {
    // If the module returns null, a NullPointerException is thrown here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentViewModelProvider(fragmentManager));
  }

  @Override
  public PredicateFragmentProvider<String> get() {
    // The FragmentManager is fetched on each call, so the returned provider is built from whatever
    // manager fragmentProvider yields at that moment.
    return provideKeyStream(module, fragmentProvider.get());
  }
}
