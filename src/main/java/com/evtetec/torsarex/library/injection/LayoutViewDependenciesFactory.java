package com.evtetec.torsarex.library.injection;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the compose view dependencies, built from the layout theme and the application compose
 * theme; LayoutDependenciesFactory takes this type as its last input.
 */
public final class LayoutViewDependenciesFactory implements d_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
  private final LibraryLayoutDependenciesModule module;

  private final b_2<LayoutThemeConfiguration> themeProvider;

  private final b_2<CuentoApplicationThemeConfiguration> composeThemeProvider;

  public LayoutViewDependenciesFactory(LibraryLayoutDependenciesModule module,
      b_2<LayoutThemeConfiguration> themeProvider,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
    this.composeThemeProvider = composeThemeProvider;
  }

  public static LayoutViewDependenciesFactory create(LibraryLayoutDependenciesModule module,
      b_2<LayoutThemeConfiguration> themeProvider,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    return new LayoutViewDependenciesFactory(module, themeProvider, composeThemeProvider);
  }

  public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideLayoutViewDependencies(
      LibraryLayoutDependenciesModule module, LayoutThemeConfiguration theme,
      CuentoApplicationThemeConfiguration composeTheme) {
    // The layout theme goes before the compose theme, so keep this order aligned with
    // createEntityLayoutComposeViewDependencies.
    return f_2.e(module.createEntityLayoutComposeViewDependencies(theme, composeTheme));
  }

  @Override
  public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
    // Both theme providers are asked on every call, and nothing is cached here.
    return provideLayoutViewDependencies(module, themeProvider.get(), composeThemeProvider.get());
  }
}
