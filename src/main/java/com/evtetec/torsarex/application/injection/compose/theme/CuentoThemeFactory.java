/*
 * Supplies the CuentoApplicationThemeConfiguration from
 * TorsaRexApplicationThemeModule.themeConfiguration. It uses the same module type as
 * CuentoThemeConfigFactory, and each get() call re-invokes the module.
 */
package com.evtetec.torsarex.application.injection.compose.theme;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CuentoThemeFactory implements Factory<CuentoApplicationThemeConfiguration> {
  private final TorsaRexApplicationThemeModule module;

  public CuentoThemeFactory(TorsaRexApplicationThemeModule module) {
    this.module = module;
  }

  @Override
  public CuentoApplicationThemeConfiguration get() {
    return provideCuentoTheme(module);
  }

  public static CuentoThemeFactory create(TorsaRexApplicationThemeModule module) {
    return new CuentoThemeFactory(module);
  }

  public static CuentoApplicationThemeConfiguration provideCuentoTheme(TorsaRexApplicationThemeModule instance) {
    // Throws NullPointerException when the module returns null, so no null theme reaches its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.themeConfiguration());
  }
}
