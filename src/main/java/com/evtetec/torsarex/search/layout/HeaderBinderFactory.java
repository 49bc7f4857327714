/*
 * Supplies the TorsaRexSearchHeaderComponentBinder by calling provideSearchHeaderComponentBinder
 * on the held module, with no other inputs. get() and the static provideHeaderBinder run the same
 * call, and a null result throws NullPointerException instead of being returned.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.compose.torsarex.components.search.TorsaRexSearchHeaderComponentBinder;

public final class HeaderBinderFactory implements dagger.internal.Factory<TorsaRexSearchHeaderComponentBinder> {
  private final SearchLayoutDependenciesModule module;

  public HeaderBinderFactory(SearchLayoutDependenciesModule module) {
    this.module = module;
  }

  /**
   * No caching: each call asks the module for a binder afresh.
   */
  @Override
  public TorsaRexSearchHeaderComponentBinder get() {
    return provideHeaderBinder(module);
  }

  public static HeaderBinderFactory create(SearchLayoutDependenciesModule module) {
    return new HeaderBinderFactory(module);
  }

  public static TorsaRexSearchHeaderComponentBinder provideHeaderBinder(
      SearchLayoutDependenciesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchHeaderComponentBinder());
  }
}
