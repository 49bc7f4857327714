package com.evtetec.torsarex.application.injection;

import bootstrap.LaunchResultSource;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds a LaunchResultSource from
 * BootstrapBrandModule.provideBootstrapOnExitNavigationFunctionFactory, given a
 * NavigatorSubcomponent.
 */
public final class BrandConfigFactory implements d_2<LaunchResultSource> {
  private final BootstrapBrandModule module;

  private final b_2<NavigatorSubcomponent> navigatorProvider;

  public BrandConfigFactory(BootstrapBrandModule module,
      b_2<NavigatorSubcomponent> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LaunchResultSource get() {
    // The navigator subcomponent is fetched on each call; this factory holds no result.
    return provideBrandConfig(module, navigatorProvider.get());
  }

  public static BrandConfigFactory create(BootstrapBrandModule module,
      b_2<NavigatorSubcomponent> navigatorProvider) {
    return new BrandConfigFactory(module, navigatorProvider);
  }

  public static LaunchResultSource provideBrandConfig(BootstrapBrandModule instance,
      NavigatorSubcomponent navigator) {
    return f_2.e(instance.provideBootstrapOnExitNavigationFunctionFactory(navigator));
  }
}
