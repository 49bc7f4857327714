/*
 * Lets Dagger obtain the TorsaRexApp instance by calling providesApp on the stored module at each
 * get; this factory keeps no copy of it.
 */
package com.torsarex.app;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_ProvidesAppFactory implements Factory<TorsaRexApp> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_ProvidesAppFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public TorsaRexApp get() {  
    TorsaRexApp provided = module.providesApp();
    // A null app from the module stops here with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TorsaRexApp> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_ProvidesAppFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static TorsaRexApp proxyProvidesApp(TorsaRexApp.SingletonModule instance) {  
    return instance.providesApp();
  }
}
