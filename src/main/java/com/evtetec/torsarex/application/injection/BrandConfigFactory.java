/*
 * Supplies a LaunchResultSource that
 * BootstrapBrandModule.provideBootstrapOnExitNavigationFunctionFactory builds from a
 * NavigatorSubcomponent. get() resolves the navigator provider on each call and forwards it
 * through the static provideBrandConfig.
 */
package com.evtetec.torsarex.application.injection;

import bootstrap.LaunchResultSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandConfigFactory implements Factory<LaunchResultSource> {
  private final BootstrapBrandModule module;

  private final Provider<NavigatorSubcomponent> navigatorProvider;

  public BrandConfigFactory(BootstrapBrandModule module,
      Provider<NavigatorSubcomponent> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LaunchResultSource get() {
    // The NavigatorSubcomponent is obtained when get() runs, not at construction, so it must be
    // resolvable by then.
    return provideBrandConfig(module, navigatorProvider.get());
  }

  public static BrandConfigFactory create(BootstrapBrandModule module,
      Provider<NavigatorSubcomponent> navigatorProvider) {
    return new BrandConfigFactory(module, navigatorProvider);
  }

  public static LaunchResultSource provideBrandConfig(BootstrapBrandModule instance,
      NavigatorSubcomponent navigator) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapOnExitNavigationFunctionFactory(navigator));
  }
}
