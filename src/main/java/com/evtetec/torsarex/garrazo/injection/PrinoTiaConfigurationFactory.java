/*
 * Exposes the module's providePrinoTiaConfiguration as a Factory. The static
 * proxyProvidePrinoTiaConfiguration makes the actual call, so it can be used without a factory
 * instance. Its result type is the one PrinoTiaDependenciesFactory resolves through
 * feedConfiguration.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PrinoTiaConfiguration from providePrinoTiaConfiguration. Only the module
 * is needed, and each get() calls it again.
 */
public final class PrinoTiaConfigurationFactory
    implements Factory<PrinoTiaConfiguration> {
  private final GarrazoPrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(GarrazoPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static PrinoTiaConfigurationFactory create(
      GarrazoPrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration proxyProvidePrinoTiaConfiguration(
      GarrazoPrinoTiaDependenciesModule instance) {
    // A null result from the module becomes a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(
        instance.providePrinoTiaConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return proxyProvidePrinoTiaConfiguration(module);
  }
}
