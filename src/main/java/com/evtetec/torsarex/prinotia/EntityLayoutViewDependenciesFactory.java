/*
 * Assembles EntityLayoutViewDependencies from six inputs: three theme configurations, a lead card
 * binder, a SectionComposableFactory and a ServiceSubcomponent. They go to
 * HomeFeedLayoutFragmentDependenciesModule.provideViewDependencies. Every get() resolves the six
 * providers in order and hands the values straight to the module, keeping nothing between calls.
 * The static provideEntityLayoutViewDependencies lets a caller skip the providers and pass values
 * directly, with the same null check.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.cuento.compose.torsarex.components.home.TorsaRexHomeLeadCardBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gathers six inputs into the EntityLayoutViewDependencies that EntityLayoutDependenciesFactory
 * takes. The lead card binder comes from TorsaRexHomeLeadCardBinderFactory. The themes, the
 * SectionComposableFactory and the ServiceSubcomponent come from bindings of their own types.
 */
public final class EntityLayoutViewDependenciesFactory implements Factory<EntityLayoutViewDependencies> {
  private final HomeFeedLayoutFragmentDependenciesModule module;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  /**
   * Supplies a LayoutThemeConfiguration, passed on as entityLayoutTheme.
   */
  private final Provider<LayoutThemeConfiguration> entityLayoutThemeProvider;

  /**
   * Supplies a CustomThemeConfiguration, passed on as themeFont.
   */
  private final Provider<CustomThemeConfiguration> themeFontProvider;

  /**
   * Supplies a TorsaRexHomeLeadCardBinder, passed on as leadCard.
   */
  private final Provider<TorsaRexHomeLeadCardBinder> leadCardBinderProvider;

  /**
   * Supplies the SectionComposableFactory passed on as layoutView.
   */
  private final Provider<SectionComposableFactory> layoutViewProvider;

  /**
   * The same ServiceSubcomponent type is also an input of EntityLayoutDependenciesFactory.
   */
  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  /**
   * Stores the seven arguments as given, with no null checks.
   */
  public EntityLayoutViewDependenciesFactory(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<LayoutThemeConfiguration> entityLayoutThemeProvider,
      Provider<CustomThemeConfiguration> themeFontProvider,
      Provider<TorsaRexHomeLeadCardBinder> leadCardBinderProvider,
      Provider<SectionComposableFactory> layoutViewProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
    this.entityLayoutThemeProvider = entityLayoutThemeProvider;
    this.themeFontProvider = themeFontProvider;
    this.leadCardBinderProvider = leadCardBinderProvider;
    this.layoutViewProvider = layoutViewProvider;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // Resolves all six providers on each call in constructor order. That order must match the
    // parameters of provideEntityLayoutViewDependencies.
    return provideEntityLayoutViewDependencies(module, themeProvider.get(), entityLayoutThemeProvider.get(), themeFontProvider.get(), leadCardBinderProvider.get(), layoutViewProvider.get(), appDependenciesProvider.get());
  }

  public static EntityLayoutViewDependenciesFactory create(
      HomeFeedLayoutFragmentDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<LayoutThemeConfiguration> entityLayoutThemeProvider,
      Provider<CustomThemeConfiguration> themeFontProvider,
      Provider<TorsaRexHomeLeadCardBinder> leadCardBinderProvider,
      Provider<SectionComposableFactory> layoutViewProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider) {
    // create takes the same seven arguments as the constructor, in the same order.
    return new EntityLayoutViewDependenciesFactory(module, themeProvider, entityLayoutThemeProvider, themeFontProvider, leadCardBinderProvider, layoutViewProvider, appDependenciesProvider);
  }

  public static EntityLayoutViewDependencies provideEntityLayoutViewDependencies(
      HomeFeedLayoutFragmentDependenciesModule module,
      CuentoApplicationThemeConfiguration theme, LayoutThemeConfiguration entityLayoutTheme,
      CustomThemeConfiguration themeFont, TorsaRexHomeLeadCardBinder leadCard,
      SectionComposableFactory layoutView, ServiceSubcomponent appDependencies) {
    // This module method shares its name with the one PrinoTiaViewDependenciesFactory calls on
    // HomePrinoTiaDependenciesModule. This one belongs to HomeFeedLayoutFragmentDependenciesModule
    // and takes six different inputs. A null result throws a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideViewDependencies(theme, entityLayoutTheme, themeFont, leadCard, layoutView, appDependencies));
  }
}
