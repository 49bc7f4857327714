/*
 * Supplies a MagazineDownloadPersonalizationRepository by resolving a ServiceSubcomponent on each
 * get() call and passing it to the module's provideMagazineDownloadRepository. The static
 * proxyProvideMagazineDownloadPersonalizationRepository makes the module call and the null check,
 * so it can also be used with an already resolved ServiceSubcomponent. No result is kept between
 * calls.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineDownloadPersonalizationRepositoryFactory
    implements Factory<MagazineDownloadPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final Provider<ServiceSubcomponent> dependencies;

  public MagazineDownloadPersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static MagazineDownloadPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    return new MagazineDownloadPersonalizationRepositoryFactory(module, dependencies);
  }

  public static MagazineDownloadPersonalizationRepository
      proxyProvideMagazineDownloadPersonalizationRepository(
          PersonalizationRepositoryModule instance,
          final ServiceSubcomponent dependencies) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMagazineDownloadRepository(dependencies));
  }

  @Override
  public MagazineDownloadPersonalizationRepository get() {
    return proxyProvideMagazineDownloadPersonalizationRepository(module, dependencies.get());
  }
}
