/*
 * Produces the FilterCardFactory by reading the AdaptersByClass from repositoryProvider on each
 * get() and passing it to provideFilterCardTransformer on the view model module. Nothing is
 * cached, and a null result from the module throws a NullPointerException.
 */
package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import app.di2.FilterCardFactory;

public final class SyteToViewModelFactory implements dagger.internal.Factory<FilterCardFactory> {
  private final SyteToViewModelModule module;

  /**
   * Supplies the AdaptersByClass map, the same type that ArchiveInteractorFactory builds from
   * string resources.
   */
  private final javax.inject.Provider<AdaptersByClass> repositoryProvider;

  public SyteToViewModelFactory(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterCardFactory get() {
    return proxyProvideViewModel(module, repositoryProvider.get());
  }

  public static SyteToViewModelFactory create(
      SyteToViewModelModule module, javax.inject.Provider<AdaptersByClass> repositoryProvider) {
    return new SyteToViewModelFactory(module, repositoryProvider);
  }

  public static FilterCardFactory proxyProvideViewModel(
      SyteToViewModelModule instance, AdaptersByClass repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterCardTransformer(repository));
  }
}
