package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import sortfilter.SortOptionItemCreator;

/**
 * Despite the Router names, this builds a SortOptionItemCreator from the module's sort card
 * transformer and the AdaptersByClass binding.
 */
public final class SyteToRouterFactory implements gs.d_2<SortOptionItemCreator> {
  private final SyteToViewModelModule module;

  private final ws.b_2<AdaptersByClass> repositoryProvider;

  public SyteToRouterFactory(
      SyteToViewModelModule module, ws.b_2<AdaptersByClass> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SortOptionItemCreator get() {
    return proxyProvideRouter(module, repositoryProvider.get());
  }

  public static SyteToRouterFactory create(
      SyteToViewModelModule module, ws.b_2<AdaptersByClass> repositoryProvider) {
    return new SyteToRouterFactory(module, repositoryProvider);
  }

  public static SortOptionItemCreator proxyProvideRouter(
      SyteToViewModelModule instance, AdaptersByClass repository) {
    return gs.f_2.e(instance.provideSortCardTransformer(repository));
  }
}
