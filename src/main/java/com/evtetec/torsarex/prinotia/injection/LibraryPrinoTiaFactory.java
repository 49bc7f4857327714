/*
 * Builds a PageSource from a ServiceSubcomponent and a LibraryPrinoTiaDataMapper via the module's
 * provideDownloadRepository. The mapper arrives through mapperProvider and has the type
 * LibraryPrinoTiaDataMapperFactory produces. The resulting PageSource type is also an input of
 * LibraryPrinoTiaForIdFactory.
 */
package com.evtetec.torsarex.prinotia.injection;

import browse.loader.PageSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.prinotia.datamapping.LibraryPrinoTiaDataMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryPrinoTiaFactory implements Factory<PageSource> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  /**
   * Queried after appDependenciesProvider on each get(), since Java evaluates method arguments
   * left to right.
   */
  private final Provider<LibraryPrinoTiaDataMapper> mapperProvider;

  public LibraryPrinoTiaFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<LibraryPrinoTiaDataMapper> mapperProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
    this.mapperProvider = mapperProvider;
  }

  public static LibraryPrinoTiaFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<LibraryPrinoTiaDataMapper> mapperProvider) {
    return new LibraryPrinoTiaFactory(module, appDependenciesProvider, mapperProvider);
  }

  /**
   * This is static so the same construction can run without a factory instance. Every result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PageSource provideLibraryPrinoTia(
      LibraryLayoutPrinoTiaDependenciesModule instance, ServiceSubcomponent appDependencies,
      LibraryPrinoTiaDataMapper mapper) {
    // Both inputs are forwarded unchecked; only the returned PageSource is tested for null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadRepository(appDependencies, mapper));
  }

  @Override
  public PageSource get() {
    // Nothing is memoized here: every call gets fresh values from both providers and asks the
    // module again.
    return provideLibraryPrinoTia(module, appDependenciesProvider.get(), mapperProvider.get());
  }
}
