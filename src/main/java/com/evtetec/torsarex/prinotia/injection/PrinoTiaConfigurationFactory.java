package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module, so get() takes no providers. Each call asks provideConfiguration
 * again and returns its result through Preconditions.checkNotNullFromProvides.
 */
public final class PrinoTiaConfigurationFactory implements Factory<PrinoTiaConfiguration> {
  private final MagazinePrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(MagazinePrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static PrinoTiaConfigurationFactory create(
      MagazinePrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration providePrinoTiaConfiguration(
      MagazinePrinoTiaDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return providePrinoTiaConfiguration(module);
  }
}
