/*
 * Fetches the PrinoTiaThemeConfiguration from
 * HomePrinoTiaDependenciesModule.provideThemeConfiguration, needing nothing but the module.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PrinoTiaThemeConfiguration that PrinoTiaViewDependenciesFactory takes as
 * cuentoTheme.
 */
public final class PrinoTiaThemeFactory implements Factory<PrinoTiaThemeConfiguration> {
  private final HomePrinoTiaDependenciesModule module;

  public PrinoTiaThemeFactory(HomePrinoTiaDependenciesModule module) {
    this.module = module;
  }

  @Override
  public PrinoTiaThemeConfiguration get() {
    // Each get() calls the module again and keeps no result.
    return providePrinoTiaTheme(module);
  }

  public static PrinoTiaThemeFactory create(HomePrinoTiaDependenciesModule module) {
    return new PrinoTiaThemeFactory(module);
  }

  public static PrinoTiaThemeConfiguration providePrinoTiaTheme(
      HomePrinoTiaDependenciesModule module) {
    // A null result makes checkNotNullFromProvides throw a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(module.provideThemeConfiguration());
  }
}
