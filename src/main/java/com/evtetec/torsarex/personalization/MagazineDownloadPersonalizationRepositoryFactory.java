package com.evtetec.torsarex.personalization;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the magazine download repository from PersonalizationRepositoryModule, built from a
 * ServiceSubcomponent. No result is kept between calls.
 */
public final class MagazineDownloadPersonalizationRepositoryFactory
    implements d_2<MagazineDownloadPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final b_2<ServiceSubcomponent> dependencies;

  public MagazineDownloadPersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static MagazineDownloadPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    return new MagazineDownloadPersonalizationRepositoryFactory(module, dependencies);
  }

  public static MagazineDownloadPersonalizationRepository
      proxyProvideMagazineDownloadPersonalizationRepository(
          PersonalizationRepositoryModule instance,
          final ServiceSubcomponent dependencies) {
    return f_2.e(
        instance.provideMagazineDownloadRepository(dependencies));
  }

  @Override
  public MagazineDownloadPersonalizationRepository get() {
    // The ServiceSubcomponent is fetched again on each call and passed straight to
    // provideMagazineDownloadRepository. A null module fails only here.
    return proxyProvideMagazineDownloadPersonalizationRepository(module, dependencies.get());
  }
}
