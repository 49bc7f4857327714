package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.w_2;
import gs.d_2;
import gs.f_2;
import app.fragment.viewmodel.PredicateFragmentProvider;
import ws.b_2;

/**
 * Turns the w_2 from fragmentProvider into a PredicateFragmentProvider<String> through
 * provideFragmentViewModelProvider. HostActivityMviStoreFactory consumes a value of this type.
 */
public final class HostActivityKeyStreamFactory implements d_2<PredicateFragmentProvider<String>> {
  private final SettingsHostActivityViewModelModule module;

  private final b_2<w_2> fragmentProvider;

  public HostActivityKeyStreamFactory(SettingsHostActivityViewModelModule module,
      b_2<w_2> fragmentProvider_) {
    this.module = module;
    this.fragmentProvider = fragmentProvider_;
  }

  public static HostActivityKeyStreamFactory create(SettingsHostActivityViewModelModule module,
      b_2<w_2> fragmentProvider_) {
    return new HostActivityKeyStreamFactory(module, fragmentProvider_);
  }

  public static PredicateFragmentProvider<String> provideKeyStream(
      SettingsHostActivityViewModelModule instance, w_2 fragmentManager) {
    return f_2.e(instance.provideFragmentViewModelProvider(fragmentManager));
  }

  @Override
  public PredicateFragmentProvider<String> get() {
    return provideKeyStream(module, fragmentProvider.get());
  }
}
