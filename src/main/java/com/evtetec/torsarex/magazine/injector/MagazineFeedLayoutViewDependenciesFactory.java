/*
 * Builds EntityLayoutViewDependencies, the type MagazineFeedLayoutDependenciesFactory takes in,
 * from three theme configurations, a lead binder and a SectionComposableFactory through the
 * module's provideViewDependencies. get resolves the five providers and forwards them to the
 * static provideViewDependencies, which rejects a null result with NullPointerException. The lead
 * binder is the type MagazineFeedLeadBinderFactory returns. Unlike the AlmeTro counterpart, this
 * one takes a single binder plus a SectionComposableFactory.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineFeedLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineFeedLayoutViewDependenciesFactory implements Factory<EntityLayoutViewDependencies> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  private final Provider<CustomThemeConfiguration> colorThemeProvider;

  private final Provider<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider;

  /**
   * Supplies the SectionComposableFactory, passed fourth to the module.
   */
  private final Provider<SectionComposableFactory> viewProvider;

  /**
   * The compose theme is the last module argument here, while
   * AlmeTroEntityLayoutViewDependenciesFactory passes it first; because the types differ, the
   * compiler flags a misplaced argument.
   */
  private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

  /**
   * Stores references only; no provider is called here.
   */
  public MagazineFeedLayoutViewDependenciesFactory(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<CustomThemeConfiguration> colorThemeProvider,
      Provider<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider,
      Provider<SectionComposableFactory> viewProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    this.module = module;
    this.layoutThemeProvider = layoutThemeProvider;
    this.colorThemeProvider = colorThemeProvider;
    this.leadBinderProvider = leadBinderProvider;
    this.viewProvider = viewProvider;
    this.composeThemeProvider = composeThemeProvider;
  }

  public static MagazineFeedLayoutViewDependenciesFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<CustomThemeConfiguration> colorThemeProvider,
      Provider<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider,
      Provider<SectionComposableFactory> viewProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    // Every parameter type is distinct, so swapped arguments do not compile.
    return new MagazineFeedLayoutViewDependenciesFactory(module, layoutThemeProvider, colorThemeProvider, leadBinderProvider, viewProvider, composeThemeProvider);
  }

  public static EntityLayoutViewDependencies provideViewDependencies(
      MagazineFeedLayoutFragmentDependenciesModule module,
      LayoutThemeConfiguration layoutThemeConfiguration,
      CustomThemeConfiguration customThemeConfiguration,
      TorsaRexMagazineFeedLeadComponentBinder leadComponentBinder,
      SectionComposableFactory sectionComposableFactory,
      CuentoApplicationThemeConfiguration compose) {
    return Preconditions.checkNotNullFromProvides(module.provideViewDependencies(layoutThemeConfiguration, customThemeConfiguration, leadComponentBinder, sectionComposableFactory, compose));
  }

  /**
   * Calls the providers in field order, from the layout theme to the compose theme, on each get.
   * If the lead binder provider is MagazineFeedLeadBinderFactory, its StringResources lookup also
   * happens inside this call.
   */
  @Override
  public EntityLayoutViewDependencies get() {
    return provideViewDependencies(module, layoutThemeProvider.get(), colorThemeProvider.get(), leadBinderProvider.get(), viewProvider.get(), composeThemeProvider.get());
  }
}
