package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the PrinoTiaConfiguration from providePrinoTiaConfiguration. Only the module
 * is needed, and each get() calls it again.
 */
public final class PrinoTiaConfigurationFactory
    implements d_2<PrinoTiaConfiguration> {
  private final GarrazoPrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(GarrazoPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static PrinoTiaConfigurationFactory create(
      GarrazoPrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  /**
   * Static form for callers that hold the module. A null instance throws NullPointerException.
   */
  public static PrinoTiaConfiguration proxyProvidePrinoTiaConfiguration(
      GarrazoPrinoTiaDependenciesModule instance) {
    return f_2.e(
        instance.providePrinoTiaConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return proxyProvidePrinoTiaConfiguration(module);
  }
}
