/*
 * Gives Dagger a Factory over SingletonModule.schedulers, so each get asks the module for a
 * SchedulersProvider anew instead of caching one.
 */
package com.torsarex.app;

import com.torsarex.util.SchedulersProvider;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_SchedulersFactory implements Factory<SchedulersProvider> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_SchedulersFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {  
    SchedulersProvider provided = module.schedulers();
    // Null is not allowed, and get throws NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SchedulersProvider> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_SchedulersFactory(module);
  }

  /**
   * Returns the module's value directly, whether or not it is null.
   */
  public static SchedulersProvider proxySchedulers(TorsaRexApp.SingletonModule instance) {  
    return instance.schedulers();
  }
}
