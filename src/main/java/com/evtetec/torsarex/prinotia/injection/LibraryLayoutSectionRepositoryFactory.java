/*
 * Creates the LibraryLayoutSectionRepository from a ServiceSubcomponent through the module's
 * provideLayoutSectionRepository. get() pulls the subcomponent from its provider and delegates to
 * the static method, which also accepts the values directly. No instance is kept between calls.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.prinotia.repository.LibraryLayoutSectionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryLayoutSectionRepositoryFactory implements Factory<LibraryLayoutSectionRepository> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  public LibraryLayoutSectionRepositoryFactory(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  public static LibraryLayoutSectionRepositoryFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    return new LibraryLayoutSectionRepositoryFactory(module, appDependenciesProvider);
  }

  public static LibraryLayoutSectionRepository provideLibraryLayoutSectionRepository(
      LibraryLayoutPrinoTiaDependenciesModule instance,
      ServiceSubcomponent appDependencies) {
    // checkNotNullFromProvides throws a NullPointerException if provideLayoutSectionRepository
    // returns null. appDependencies is forwarded without a check.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutSectionRepository(appDependencies));
  }

  @Override
  public LibraryLayoutSectionRepository get() {
    // Each call returns whatever the module builds at that moment; this factory adds no caching of
    // its own.
    return provideLibraryLayoutSectionRepository(module, appDependenciesProvider.get());
  }
}
