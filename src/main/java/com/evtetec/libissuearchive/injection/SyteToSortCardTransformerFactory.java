package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import sortfilter.SortOptionItemCreator;

/**
 * This builds a SortOptionItemCreator from the module's sort card
 * transformer and the AdaptersByClass binding.
 */
public final class SyteToSortCardTransformerFactory implements dagger.internal.Factory<SortOptionItemCreator> {
  private final SyteToViewModelModule module;

  private final javax.inject.Provider<AdaptersByClass> adapterDelegateProvider;

  public SyteToSortCardTransformerFactory(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> adapterDelegateProvider) {
    this.module = module;
    this.adapterDelegateProvider = adapterDelegateProvider;
  }

  @Override
  public SortOptionItemCreator get() {
    return proxyProvideSortCardTransformer(module, adapterDelegateProvider.get());
  }

  public static SyteToSortCardTransformerFactory create(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> adapterDelegateProvider) {
    return new SyteToSortCardTransformerFactory(module, adapterDelegateProvider);
  }

  public static SortOptionItemCreator proxyProvideSortCardTransformer(
      SyteToViewModelModule instance, AdaptersByClass adapterDelegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSortCardTransformer(adapterDelegate));
  }
}
