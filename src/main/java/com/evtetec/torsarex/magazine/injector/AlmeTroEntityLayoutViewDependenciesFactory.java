package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroDigitalLeadComponentBinder;
import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroPrintReplicaLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds EntityLayoutViewDependencies for the details entity screen from three theme
 * configurations plus the digital and print replica lead binders.
 */
public final class AlmeTroEntityLayoutViewDependenciesFactory implements d_2<EntityLayoutViewDependencies> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * The compose theme comes first here, whereas the feed view factory takes it as its last
   * argument.
   */
  private final b_2<CuentoApplicationThemeConfiguration> composeThemeProvider;

  private final b_2<LayoutThemeConfiguration> layoutThemeProvider;

  private final b_2<CustomThemeConfiguration> colorThemeProvider;

  /**
   * Both lead binder providers are read on every call, so both binders must be obtainable for this
   * factory to produce a result.
   */
  private final b_2<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider;

  private final b_2<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider;

  public AlmeTroEntityLayoutViewDependenciesFactory(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider,
      b_2<LayoutThemeConfiguration> layoutThemeProvider,
      b_2<CustomThemeConfiguration> colorThemeProvider,
      b_2<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider,
      b_2<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider) {
    this.module = module;
    this.composeThemeProvider = composeThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.colorThemeProvider = colorThemeProvider;
    this.digitalLeadBinderProvider = digitalLeadBinderProvider;
    this.printReplicaLeadBinderProvider = printReplicaLeadBinderProvider;
  }

  public static AlmeTroEntityLayoutViewDependenciesFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<CuentoApplicationThemeConfiguration> composeThemeProvider,
      b_2<LayoutThemeConfiguration> layoutThemeProvider,
      b_2<CustomThemeConfiguration> colorThemeProvider,
      b_2<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider,
      b_2<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider) {
    return new AlmeTroEntityLayoutViewDependenciesFactory(module, composeThemeProvider, layoutThemeProvider, colorThemeProvider, digitalLeadBinderProvider, printReplicaLeadBinderProvider);
  }

  public static EntityLayoutViewDependencies provideViewDependencies(
      AlmeTroEntityActivityDependenciesModule module,
      CuentoApplicationThemeConfiguration compose,
      LayoutThemeConfiguration layoutThemeConfiguration,
      CustomThemeConfiguration customThemeConfiguration,
      TorsaRexAlmeTroDigitalLeadComponentBinder digitalLeadComponentBinder,
      TorsaRexAlmeTroPrintReplicaLeadComponentBinder printReplicaLeadComponentBinder) {
    // Argument order: compose theme, layout theme, custom theme, digital lead binder, print
    // replica lead binder.
    return f_2.e(module.provideEntityLayoutViewDependencies(compose, layoutThemeConfiguration, customThemeConfiguration, digitalLeadComponentBinder, printReplicaLeadComponentBinder));
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // colorThemeProvider supplies the CustomThemeConfiguration.
    return provideViewDependencies(module, composeThemeProvider.get(), layoutThemeProvider.get(), colorThemeProvider.get(), digitalLeadBinderProvider.get(), printReplicaLeadBinderProvider.get());
  }
}
