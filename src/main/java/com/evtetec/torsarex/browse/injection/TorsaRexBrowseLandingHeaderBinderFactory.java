/*
 * Supplies the module's TorsaRexBrowseLandingHeaderComponentBinder, the type
 * EntityLayoutComposeViewDependenciesFactory takes as its landing-header input. It needs no other
 * dependency.
 */
package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowseLandingHeaderComponentBinder;

public final class TorsaRexBrowseLandingHeaderBinderFactory implements dagger.internal.Factory<TorsaRexBrowseLandingHeaderComponentBinder> {
  private final BrowseLayoutDependenciesModule module;

  public TorsaRexBrowseLandingHeaderBinderFactory(BrowseLayoutDependenciesModule module) {
    this.module = module;
  }

  public static TorsaRexBrowseLandingHeaderBinderFactory create(
      BrowseLayoutDependenciesModule module) {
    return new TorsaRexBrowseLandingHeaderBinderFactory(module);
  }

  public static TorsaRexBrowseLandingHeaderComponentBinder provideLandingHeaderBinder(
      BrowseLayoutDependenciesModule module) {
    // Called again on each get(), so any reuse of one binder would have to come from the module,
    // since this class stores none. A null result becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLandingHeaderBinder());
  }

  @Override
  public TorsaRexBrowseLandingHeaderComponentBinder get() {
    return provideLandingHeaderBinder(module);
  }
}
