/*
 * Supplies PrinoTiaConfiguration from SearchLayoutPrinoTiaDependenciesModule through its
 * providePrinoTiaConfiguration. Nothing else is taken in, and a null return throws
 * NullPointerException.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;

public final class PrinoTiaConfigurationFactory implements dagger.internal.Factory<PrinoTiaConfiguration> {
  private final SearchLayoutPrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(SearchLayoutPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  /**
   * No result is kept, so every call goes back to the module.
   */
  @Override
  public PrinoTiaConfiguration get() {
    return providePrinoTiaConfiguration(module);
  }

  public static PrinoTiaConfigurationFactory create(
      SearchLayoutPrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration providePrinoTiaConfiguration(
      SearchLayoutPrinoTiaDependenciesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrinoTiaConfiguration());
  }
}
