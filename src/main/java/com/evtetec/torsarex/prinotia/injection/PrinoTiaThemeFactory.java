/*
 * Returns the PrinoTiaThemeConfiguration from
 * MagazinePrinoTiaDependenciesModule.provideThemeConfiguration, which takes no arguments.
 * PrinoTiaViewDependenciesFactory accepts that type through its componentThemeProvider.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinoTiaThemeFactory implements Factory<PrinoTiaThemeConfiguration> {
  private final MagazinePrinoTiaDependenciesModule module;

  public PrinoTiaThemeFactory(MagazinePrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static PrinoTiaThemeFactory create(MagazinePrinoTiaDependenciesModule module) {
    return new PrinoTiaThemeFactory(module);
  }

  public static PrinoTiaThemeConfiguration providePrinoTiaTheme(
      MagazinePrinoTiaDependenciesModule instance) {
    // A null theme configuration throws a NullPointerException through checkNotNullFromProvides
    // instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeConfiguration());
  }

  @Override
  public PrinoTiaThemeConfiguration get() {
    return providePrinoTiaTheme(module);
  }
}
