package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the browse-landing PrinoTiaConfiguration. It needs nothing beyond the module, so
 * each get() returns whatever providePrinoTiaConfiguration gives.
 */
public final class BrowseLandingPrinoTiaConfigurationFactory implements d_2<PrinoTiaConfiguration> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

  public BrowseLandingPrinoTiaConfigurationFactory(
      BrowseLandingPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static BrowseLandingPrinoTiaConfigurationFactory create(
      BrowseLandingPrinoTiaDependenciesModule module) {
    return new BrowseLandingPrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module) {
    return f_2.e(module.providePrinoTiaConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return provideInstance(module);
  }
}
