package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.prinotia.repository.LibraryLayoutSectionRepository;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the section repository from the service subcomponent alone. The module instance is fixed
 * at construction, while the subcomponent is fetched on each call.
 */
public final class LibraryLayoutSectionRepositoryFactory implements d_2<LibraryLayoutSectionRepository> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final b_2<ServiceSubcomponent> appDependenciesProvider;

  public LibraryLayoutSectionRepositoryFactory(
      LibraryLayoutPrinoTiaDependenciesModule module,
      b_2<ServiceSubcomponent> appDependenciesProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  public static LibraryLayoutSectionRepositoryFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      b_2<ServiceSubcomponent> appDependenciesProvider) {
    return new LibraryLayoutSectionRepositoryFactory(module, appDependenciesProvider);
  }

  public static LibraryLayoutSectionRepository provideLibraryLayoutSectionRepository(
      LibraryLayoutPrinoTiaDependenciesModule instance,
      ServiceSubcomponent appDependencies) {
    return f_2.e(instance.provideLayoutSectionRepository(appDependencies));
  }

  @Override
  public LibraryLayoutSectionRepository get() {
    // No result is kept between calls, so two get() calls ask the module twice.
    return provideLibraryLayoutSectionRepository(module, appDependenciesProvider.get());
  }
}
