/*
 * Produces EntityLayoutViewDependencies from four theme and header inputs by delegating to
 * SearchLayoutDependenciesModule.provideEntityLayoutViewDependencies. Construction only stores the
 * module and four providers. get() resolves them and routes through the static provide method,
 * which rejects a null result. The header input is the type HeaderBinderFactory returns, and the
 * layout theme input is the type LayoutThemeFactory returns.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.compose.torsarex.components.search.TorsaRexSearchHeaderComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

public final class EntityLayoutViewDependenciesFactory implements dagger.internal.Factory<EntityLayoutViewDependencies> {
  private final SearchLayoutDependenciesModule module;

  private final javax.inject.Provider<LayoutThemeConfiguration> layoutTheme;

  /**
   * cuentoTheme is typed CustomThemeConfiguration while composeTheme is
   * CuentoApplicationThemeConfiguration. The names do not follow the types, so match arguments by
   * type when editing this list.
   */
  private final javax.inject.Provider<CustomThemeConfiguration> cuentoTheme;

  private final javax.inject.Provider<TorsaRexSearchHeaderComponentBinder> headerBinder;

  private final javax.inject.Provider<CuentoApplicationThemeConfiguration> composeTheme;

  public EntityLayoutViewDependenciesFactory(SearchLayoutDependenciesModule module,
      javax.inject.Provider<LayoutThemeConfiguration> layoutTheme,
      javax.inject.Provider<CustomThemeConfiguration> cuentoTheme,
      javax.inject.Provider<TorsaRexSearchHeaderComponentBinder> headerBinder,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> composeTheme) {
    this.module = module;
    this.layoutTheme = layoutTheme;
    this.cuentoTheme = cuentoTheme;
    this.headerBinder = headerBinder;
    this.composeTheme = composeTheme;
  }

  /**
   * Reads the four providers left to right on every call and keeps no instance, so each call
   * reaches the module again.
   */
  @Override
  public EntityLayoutViewDependencies get() {
    return provideEntityLayoutViewDependencies(module, layoutTheme.get(), cuentoTheme.get(), headerBinder.get(), composeTheme.get());
  }

  public static EntityLayoutViewDependenciesFactory create(
      SearchLayoutDependenciesModule module, javax.inject.Provider<LayoutThemeConfiguration> layoutTheme,
      javax.inject.Provider<CustomThemeConfiguration> cuentoTheme,
      javax.inject.Provider<TorsaRexSearchHeaderComponentBinder> headerBinder,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> composeTheme) {
    return new EntityLayoutViewDependenciesFactory(module, layoutTheme, cuentoTheme, headerBinder, composeTheme);
  }

  public static EntityLayoutViewDependencies provideEntityLayoutViewDependencies(
      SearchLayoutDependenciesModule module, LayoutThemeConfiguration layoutTheme,
      CustomThemeConfiguration cuentoTheme, TorsaRexSearchHeaderComponentBinder headerBinder,
      CuentoApplicationThemeConfiguration composeTheme) {
    // A null from the module raises NullPointerException here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewDependencies(layoutTheme, cuentoTheme, headerBinder, composeTheme));
  }
}
