/*
 * Yields a LayoutThemeConfiguration by passing another LayoutThemeConfiguration, read from a
 * provider, through the module's provideCustomLayoutThemeConfiguration. The value get() returns is
 * whatever that module method returns, checked for null, not the input itself.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

public final class LayoutThemeFactory implements dagger.internal.Factory<LayoutThemeConfiguration> {
  private final SearchLayoutDependenciesModule module;

  private final javax.inject.Provider<LayoutThemeConfiguration> theme;

  public LayoutThemeFactory(SearchLayoutDependenciesModule module,
      javax.inject.Provider<LayoutThemeConfiguration> theme) {
    this.module = module;
    this.theme = theme;
  }

  /**
   * The input theme is resolved first on each call; if its provider throws, the module is never
   * reached.
   */
  @Override
  public LayoutThemeConfiguration get() {
    return provideLayoutTheme(module, theme.get());
  }

  public static LayoutThemeFactory create(SearchLayoutDependenciesModule module,
      javax.inject.Provider<LayoutThemeConfiguration> theme) {
    return new LayoutThemeFactory(module, theme);
  }

  public static LayoutThemeConfiguration provideLayoutTheme(
      SearchLayoutDependenciesModule module, LayoutThemeConfiguration theme) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCustomLayoutThemeConfiguration(theme));
  }
}
