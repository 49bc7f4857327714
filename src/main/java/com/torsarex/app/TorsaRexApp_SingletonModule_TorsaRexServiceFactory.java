/*
 * Supplies TorsaRexService for the component's torsaRexService accessor and for the members
 * injector that fills TorsaRexApp, by way of the module method.
 */
package com.torsarex.app;

import com.torsarex.api.TorsaRexService;

import dagger.internal.Factory;

/**
 * Adapts SingletonModule.torsaRexService() to a Factory. It keeps only the module and calls it on
 * each get().
 */
public final class TorsaRexApp_SingletonModule_TorsaRexServiceFactory implements Factory<TorsaRexService> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_TorsaRexServiceFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public TorsaRexService get() {  
    TorsaRexService provided = module.torsaRexService();
    // Rejects a null service with NullPointerException so no caller receives null through get.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static entry that the component's initialize uses to build this factory around the module.
   */
  public static Factory<TorsaRexService> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_TorsaRexServiceFactory(module);
  }

  public static TorsaRexService proxyTorsaRexService(TorsaRexApp.SingletonModule instance) {  
    return instance.torsaRexService();
  }
}
