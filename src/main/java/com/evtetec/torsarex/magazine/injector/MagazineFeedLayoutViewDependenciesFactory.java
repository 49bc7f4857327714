package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineFeedLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds EntityLayoutViewDependencies for the feed from themes, one lead binder and a
 * SectionComposableFactory. The details version takes two lead binders and no
 * SectionComposableFactory.
 */
public final class MagazineFeedLayoutViewDependenciesFactory implements d_2<EntityLayoutViewDependencies> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  private final b_2<LayoutThemeConfiguration> layoutThemeProvider;

  private final b_2<CustomThemeConfiguration> colorThemeProvider;

  private final b_2<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider;

  /**
   * viewProvider supplies the SectionComposableFactory.
   */
  private final b_2<SectionComposableFactory> viewProvider;

  /**
   * The compose theme is the last argument here but the first in the details view factory. Keep
   * each order matched to its own module method.
   */
  private final b_2<CuentoApplicationThemeConfiguration> composeThemeProvider;

  public MagazineFeedLayoutViewDependenciesFactory(
      MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<LayoutThemeConfiguration> layoutThemeProvider,
      b_2<CustomThemeConfiguration> colorThemeProvider,
      b_2<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider,
      b_2<SectionComposableFactory> viewProvider,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    this.module = module;
    this.layoutThemeProvider = layoutThemeProvider;
    this.colorThemeProvider = colorThemeProvider;
    this.leadBinderProvider = leadBinderProvider;
    this.viewProvider = viewProvider;
    this.composeThemeProvider = composeThemeProvider;
  }

  public static MagazineFeedLayoutViewDependenciesFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      b_2<LayoutThemeConfiguration> layoutThemeProvider,
      b_2<CustomThemeConfiguration> colorThemeProvider,
      b_2<TorsaRexMagazineFeedLeadComponentBinder> leadBinderProvider,
      b_2<SectionComposableFactory> viewProvider,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider) {
    return new MagazineFeedLayoutViewDependenciesFactory(module, layoutThemeProvider, colorThemeProvider, leadBinderProvider, viewProvider, composeThemeProvider);
  }

  public static EntityLayoutViewDependencies provideViewDependencies(
      MagazineFeedLayoutFragmentDependenciesModule module,
      LayoutThemeConfiguration layoutThemeConfiguration,
      CustomThemeConfiguration customThemeConfiguration,
      TorsaRexMagazineFeedLeadComponentBinder leadComponentBinder,
      SectionComposableFactory sectionComposableFactory,
      CuentoApplicationThemeConfiguration compose) {
    return f_2.e(module.provideEntityLayoutViewDependencies(layoutThemeConfiguration, customThemeConfiguration, leadComponentBinder, sectionComposableFactory, compose));
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // Reads all five providers on each call and passes them to the module in parameter order.
    return provideViewDependencies(module, layoutThemeProvider.get(), colorThemeProvider.get(), leadBinderProvider.get(), viewProvider.get(), composeThemeProvider.get());
  }
}
