/*
 * Obtains a PrinoTiaConfiguration from HomePrinoTiaDependenciesModule.providePrinoTiaConfiguration
 * with no other inputs, either through an instance that holds the module or through the static
 * call.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PrinoTiaConfiguration that PrinoTiaDependenciesFactory takes. It needs no
 * inputs, so get() only forwards to the module.
 */
public final class PrinoTiaConfigurationFactory implements Factory<PrinoTiaConfiguration> {
  private final HomePrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(HomePrinoTiaDependenciesModule module) {
    this.module = module;
  }

  @Override
  public PrinoTiaConfiguration get() {
    // The module is called again on every get(), and whether the same configuration comes back
    // depends on the module.
    return providePrinoTiaConfiguration(module);
  }

  public static PrinoTiaConfigurationFactory create(HomePrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration providePrinoTiaConfiguration(
      HomePrinoTiaDependenciesModule module) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePrinoTiaConfiguration());
  }
}
