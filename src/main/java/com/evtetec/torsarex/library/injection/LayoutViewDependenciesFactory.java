/*
 * Combines a LayoutThemeConfiguration and a CuentoApplicationThemeConfiguration into the compose
 * view dependencies of EntityLayoutViewDependencies, through
 * createEntityLayoutComposeViewDependencies on LibraryLayoutDependenciesModule.
 * LayoutDependenciesFactory takes the result type through viewDependenciesProvider, so this
 * factory sits one step before it in the layout dependency chain.
 */
package com.evtetec.torsarex.library.injection;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutViewDependenciesFactory implements Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
  private final LibraryLayoutDependenciesModule module;

  private final Provider<LayoutThemeConfiguration> themeProvider;

  private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

  public LayoutViewDependenciesFactory(LibraryLayoutDependenciesModule module,
      Provider<LayoutThemeConfiguration> themeProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
    this.composeThemeProvider = composeThemeProvider;
  }

  public static LayoutViewDependenciesFactory create(LibraryLayoutDependenciesModule module,
      Provider<LayoutThemeConfiguration> themeProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    return new LayoutViewDependenciesFactory(module, themeProvider, composeThemeProvider);
  }

  public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideLayoutViewDependencies(
      LibraryLayoutDependenciesModule module, LayoutThemeConfiguration theme,
      CuentoApplicationThemeConfiguration composeTheme) {
    // theme and composeTheme go to the module in that order, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createEntityLayoutComposeViewDependencies(theme, composeTheme));
  }

  @Override
  public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
    // themeProvider is queried before composeThemeProvider, and both are queried again on every
    // call.
    return provideLayoutViewDependencies(module, themeProvider.get(), composeThemeProvider.get());
  }
}
