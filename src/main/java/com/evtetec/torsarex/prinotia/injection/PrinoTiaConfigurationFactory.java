package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import gs.d_2;
import gs.f_2;

/**
 * Depends only on the module, so get() takes no providers. Each call asks provideConfiguration
 * again and returns its result through f_2.e.
 */
public final class PrinoTiaConfigurationFactory implements d_2<PrinoTiaConfiguration> {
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
    return f_2.e(instance.provideConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return providePrinoTiaConfiguration(module);
  }
}
