/*
 * Dagger factory for a no-argument Kotlin action. get() resolves the NavigatorSubcomponent and
 * passes it with the module to the static provideShutdownAction. It takes the same
 * NavigatorSubcomponent type as BrandConfigFactory but calls a different module method.
 */
package com.evtetec.torsarex.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Supplies the Function0<Unit> built by BootstrapBrandModule.provideDefaultNavigation from a
 * NavigatorSubcomponent.
 */
public final class ShutdownActionFactory implements Factory<Function0<Unit>> {
  private final BootstrapBrandModule module;

  private final Provider<NavigatorSubcomponent> navigatorProvider;

  public ShutdownActionFactory(BootstrapBrandModule module,
      Provider<NavigatorSubcomponent> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Function0<Unit> get() {
    // Only obtains the action; the returned Function0 is not invoked here.
    return provideShutdownAction(module, navigatorProvider.get());
  }

  public static ShutdownActionFactory create(BootstrapBrandModule module,
      Provider<NavigatorSubcomponent> navigatorProvider) {
    return new ShutdownActionFactory(module, navigatorProvider);
  }

  public static Function0<Unit> provideShutdownAction(BootstrapBrandModule instance,
      NavigatorSubcomponent navigator) {
    // Throws NullPointerException if no action is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultNavigation(navigator));
  }
}
