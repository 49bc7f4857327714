/*
 * Supplies the DeeplinkResolver from getDeeplinkNavigationFunctionFactory on
 * BootstrapDependencies. BootstrapResultFactoryProvider takes a DeeplinkResolver as its third
 * input.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;

public final class BootstrapStateFactory implements dagger.internal.Factory<DeeplinkResolver> {
  private final BootstrapDependencies module;

  public BootstrapStateFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapStateFactory create(BootstrapDependencies module) {
    return new BootstrapStateFactory(module);
  }

  public static DeeplinkResolver provideStateHolder(BootstrapDependencies module) {
    // A null from getDeeplinkNavigationFunctionFactory is turned into a NullPointerException
    // before it reaches any caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getDeeplinkNavigationFunctionFactory());
  }

  @Override
  public DeeplinkResolver get() {
    return provideStateHolder(module);
  }
}
