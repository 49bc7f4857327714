package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PrinoTiaThemeConfiguration for magazine details straight from the module, with
 * no other inputs. The factory holds no instance, so each get() calls provideThemeConfiguration
 * again.
 */
public final class AlmeTroPrinoTiaThemeFactory implements Factory<PrinoTiaThemeConfiguration> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  public AlmeTroPrinoTiaThemeFactory(
      AlmeTroPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static AlmeTroPrinoTiaThemeFactory create(
      AlmeTroPrinoTiaDependenciesModule module) {
    return new AlmeTroPrinoTiaThemeFactory(module);
  }

  public static PrinoTiaThemeConfiguration provideInstance(
      AlmeTroPrinoTiaDependenciesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeConfiguration());
  }

  @Override
  public PrinoTiaThemeConfiguration get() {
    return provideInstance(module);
  }
}
