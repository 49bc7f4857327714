/*
 * Supplies a FilterAction from the module's initialState() on each get(). It needs no providers,
 * and a null return from initialState() is rejected with a NullPointerException.
 */
package com.evtetec.libissuearchive.injection;

import filter.action.FilterAction;

public final class MviRouterFactory implements dagger.internal.Factory<FilterAction> {
  private final SyteToMviModule module;

  public MviRouterFactory(SyteToMviModule module) {
    this.module = module;
  }

  @Override
  public FilterAction get() {
    return proxyProvideRouter(module);
  }

  public static MviRouterFactory create(SyteToMviModule module) {
    return new MviRouterFactory(module);
  }

  public static FilterAction proxyProvideRouter(SyteToMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.initialState());
  }
}
