/*
 * Gets a PrinoTiaConfiguration from the BrowseLandingPrinoTiaDependenciesModule with no injected
 * inputs. get() delegates to the static provideInstance, which calls the module and passes the
 * result through checkNotNullFromProvides.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the browse-landing PrinoTiaConfiguration. It needs nothing beyond the module, so
 * each get() returns whatever providePrinoTiaConfiguration gives.
 */
public final class BrowseLandingPrinoTiaConfigurationFactory implements Factory<PrinoTiaConfiguration> {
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
    // A null from providePrinoTiaConfiguration becomes a NullPointerException here instead of
    // reaching the consumer. Nothing is cached, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(module.providePrinoTiaConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return provideInstance(module);
  }
}
