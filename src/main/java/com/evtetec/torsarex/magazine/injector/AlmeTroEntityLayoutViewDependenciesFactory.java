/*
 * Builds EntityLayoutViewDependencies, the type AlmeTroEntityLayoutDependenciesFactory takes in,
 * from three theme configurations and two lead binders through the module's
 * provideViewDependencies. The two binder types are those returned by
 * AlmeTroDigitalLeadBinderFactory and AlmeTroPrintReplicaLeadBinderFactory. get resolves the five
 * providers and forwards them to the static provideViewDependencies, which turns a null module
 * result into a NullPointerException.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroDigitalLeadComponentBinder;
import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroPrintReplicaLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlmeTroEntityLayoutViewDependenciesFactory implements Factory<EntityLayoutViewDependencies> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * Supplies the CuentoApplicationThemeConfiguration, the first module argument here;
   * MagazineFeedLayoutViewDependenciesFactory passes it last.
   */
  private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  /**
   * Supplies the CustomThemeConfiguration, passed third to the module.
   */
  private final Provider<CustomThemeConfiguration> colorThemeProvider;

  private final Provider<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider;

  private final Provider<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider;

  /**
   * Keeps the six references only; no provider is called here.
   */
  public AlmeTroEntityLayoutViewDependenciesFactory(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<CustomThemeConfiguration> colorThemeProvider,
      Provider<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider,
      Provider<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider) {
    this.module = module;
    this.composeThemeProvider = composeThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.colorThemeProvider = colorThemeProvider;
    this.digitalLeadBinderProvider = digitalLeadBinderProvider;
    this.printReplicaLeadBinderProvider = printReplicaLeadBinderProvider;
  }

  public static AlmeTroEntityLayoutViewDependenciesFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<CustomThemeConfiguration> colorThemeProvider,
      Provider<TorsaRexAlmeTroDigitalLeadComponentBinder> digitalLeadBinderProvider,
      Provider<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> printReplicaLeadBinderProvider) {
    // The five provider types all differ, so a misplaced argument is a compile error rather than a
    // silent miswiring.
    return new AlmeTroEntityLayoutViewDependenciesFactory(module, composeThemeProvider, layoutThemeProvider, colorThemeProvider, digitalLeadBinderProvider, printReplicaLeadBinderProvider);
  }

  public static EntityLayoutViewDependencies provideViewDependencies(
      AlmeTroEntityActivityDependenciesModule module,
      CuentoApplicationThemeConfiguration compose,
      LayoutThemeConfiguration layoutThemeConfiguration,
      CustomThemeConfiguration customThemeConfiguration,
      TorsaRexAlmeTroDigitalLeadComponentBinder digitalLeadComponentBinder,
      TorsaRexAlmeTroPrintReplicaLeadComponentBinder printReplicaLeadComponentBinder) {
    // The order of the module arguments matches the parameter order; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewDependencies(compose, layoutThemeConfiguration, customThemeConfiguration, digitalLeadComponentBinder, printReplicaLeadComponentBinder));
  }

  /**
   * Calls the providers in field order, from the compose theme to the print replica binder, on
   * each get. If a binder provider is one of the lead binder factories, that factory's
   * StringResources lookup also happens within this call.
   */
  @Override
  public EntityLayoutViewDependencies get() {
    return provideViewDependencies(module, composeThemeProvider.get(), layoutThemeProvider.get(), colorThemeProvider.get(), digitalLeadBinderProvider.get(), printReplicaLeadBinderProvider.get());
  }
}
