/*
 * Provides Garlavo objects for the component's garlavo accessor and for the app members injector,
 * through the module passed in at construction.
 */
package com.torsarex.app;

import com.torsarex.util.garlavo.Garlavo;

import dagger.internal.Factory;

/**
 * Adapts SingletonModule.providesGarlavo() to a Factory. There is no caching, so the module runs
 * on every get().
 */
public final class TorsaRexApp_SingletonModule_ProvidesGarlavoFactory implements Factory<Garlavo> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_ProvidesGarlavoFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public Garlavo get() {  
    Garlavo provided = module.providesGarlavo();
    // Throws NullPointerException instead of handing a null Garlavo to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Garlavo> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_ProvidesGarlavoFactory(module);
  }

  /**
   * Returns the module's result with no null check, unlike get.
   */
  public static Garlavo proxyProvidesGarlavo(TorsaRexApp.SingletonModule instance) {  
    return instance.providesGarlavo();
  }
}
