package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import app.di2.FilterCardFactory;

/**
 * Builds the FilterCardFactory from the module's filter card transformer, fed with the
 * AdaptersByClass binding.
 */
public final class SyteToViewModelFactory implements gs.d_2<FilterCardFactory> {
  private final SyteToViewModelModule module;

  private final ws.b_2<AdaptersByClass> repositoryProvider;

  public SyteToViewModelFactory(
      SyteToViewModelModule module, ws.b_2<AdaptersByClass> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterCardFactory get() {
    return proxyProvideViewModel(module, repositoryProvider.get());
  }

  public static SyteToViewModelFactory create(
      SyteToViewModelModule module, ws.b_2<AdaptersByClass> repositoryProvider) {
    return new SyteToViewModelFactory(module, repositoryProvider);
  }

  public static FilterCardFactory proxyProvideViewModel(
      SyteToViewModelModule instance, AdaptersByClass repository) {
    return gs.f_2.e(instance.provideFilterCardTransformer(repository));
  }
}
