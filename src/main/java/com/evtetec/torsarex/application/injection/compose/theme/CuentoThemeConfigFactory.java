/*
 * Supplies the CustomThemeConfiguration returned by
 * TorsaRexApplicationThemeModule.customThemeConfiguration and takes no other inputs. Every get()
 * call asks the module again.
 */
package com.evtetec.torsarex.application.injection.compose.theme;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CuentoThemeConfigFactory implements Factory<CustomThemeConfiguration> {
  private final TorsaRexApplicationThemeModule module;

  public CuentoThemeConfigFactory(TorsaRexApplicationThemeModule module) {
    this.module = module;
  }

  @Override
  public CustomThemeConfiguration get() {
    return provideThemeConfig(module);
  }

  public static CuentoThemeConfigFactory create(TorsaRexApplicationThemeModule module) {
    return new CuentoThemeConfigFactory(module);
  }

  public static CustomThemeConfiguration provideThemeConfig(TorsaRexApplicationThemeModule instance) {
    // A null from the module becomes a NullPointerException instead of a null configuration.
    return Preconditions.checkNotNullFromProvides(instance.customThemeConfiguration());
  }
}
