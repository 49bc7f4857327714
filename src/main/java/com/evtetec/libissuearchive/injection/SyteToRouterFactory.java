package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import sortfilter.SortOptionItemCreator;

/**
 * Despite the Router names, this builds a SortOptionItemCreator from the module's sort card
 * transformer and the AdaptersByClass binding.
 */
public final class SyteToRouterFactory implements dagger.internal.Factory<SortOptionItemCreator> {
  private final SyteToViewModelModule module;

  private final javax.inject.Provider<AdaptersByClass> repositoryProvider;

  public SyteToRouterFactory(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SortOptionItemCreator get() {
    return proxyProvideRouter(module, repositoryProvider.get());
  }

  public static SyteToRouterFactory create(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> repositoryProvider) {
    return new SyteToRouterFactory(module, repositoryProvider);
  }

  public static SortOptionItemCreator proxyProvideRouter(
      SyteToViewModelModule instance, AdaptersByClass repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSortCardTransformer(repository));
  }
}
