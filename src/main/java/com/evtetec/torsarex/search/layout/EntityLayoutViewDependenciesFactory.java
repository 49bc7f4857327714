package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.compose.torsarex.components.search.TorsaRexSearchHeaderComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

/**
 * Combines the layout theme, two compose theme configurations and the search header binder for the
 * entity layout view.
 */
public final class EntityLayoutViewDependenciesFactory implements gs.d_2<EntityLayoutViewDependencies> {
  private final SearchLayoutDependenciesModule module;

  private final ws.b_2<LayoutThemeConfiguration> layoutTheme;

  private final ws.b_2<CustomThemeConfiguration> cuentoTheme;

  private final ws.b_2<TorsaRexSearchHeaderComponentBinder> headerBinder;

  private final ws.b_2<CuentoApplicationThemeConfiguration> composeTheme;

  /**
   * The four parameter types are distinct, so a reordered argument is caught at compile time.
   */
  public EntityLayoutViewDependenciesFactory(SearchLayoutDependenciesModule module,
      ws.b_2<LayoutThemeConfiguration> layoutTheme,
      ws.b_2<CustomThemeConfiguration> cuentoTheme,
      ws.b_2<TorsaRexSearchHeaderComponentBinder> headerBinder,
      ws.b_2<CuentoApplicationThemeConfiguration> composeTheme) {
    this.module = module;
    this.layoutTheme = layoutTheme;
    this.cuentoTheme = cuentoTheme;
    this.headerBinder = headerBinder;
    this.composeTheme = composeTheme;
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // All four sources are resolved afresh on every call, in this order.
    return provideEntityLayoutViewDependencies(module, layoutTheme.get(), cuentoTheme.get(), headerBinder.get(), composeTheme.get());
  }

  public static EntityLayoutViewDependenciesFactory create(
      SearchLayoutDependenciesModule module, ws.b_2<LayoutThemeConfiguration> layoutTheme,
      ws.b_2<CustomThemeConfiguration> cuentoTheme,
      ws.b_2<TorsaRexSearchHeaderComponentBinder> headerBinder,
      ws.b_2<CuentoApplicationThemeConfiguration> composeTheme) {
    return new EntityLayoutViewDependenciesFactory(module, layoutTheme, cuentoTheme, headerBinder, composeTheme);
  }

  /**
   * Static path for callers holding the four values. The argument order matches the module method.
   */
  public static EntityLayoutViewDependencies provideEntityLayoutViewDependencies(
      SearchLayoutDependenciesModule module, LayoutThemeConfiguration layoutTheme,
      CustomThemeConfiguration cuentoTheme, TorsaRexSearchHeaderComponentBinder headerBinder,
      CuentoApplicationThemeConfiguration composeTheme) {
    return gs.f_2.e(module.provideEntityLayoutViewDependencies(layoutTheme, cuentoTheme, headerBinder, composeTheme));
  }
}
