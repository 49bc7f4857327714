/*
 * Supplies an ItemListener from BootstrapBrandModule.provideBootstrapNavigationFunctionFactory().
 * That method takes no arguments, so the factory holds only the module.
 */
package com.evtetec.torsarex.application.injection;

import bootstrap.ItemListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandDetailsFactory implements Factory<ItemListener> {
  private final BootstrapBrandModule module;

  public BrandDetailsFactory(BootstrapBrandModule module) {
    this.module = module;
  }

  @Override
  public ItemListener get() {
    return provideBrandDetails(module);
  }

  public static BrandDetailsFactory create(BootstrapBrandModule module) {
    return new BrandDetailsFactory(module);
  }

  public static ItemListener provideBrandDetails(BootstrapBrandModule instance) {
    // Called on every get() with no caching; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapNavigationFunctionFactory());
  }
}
