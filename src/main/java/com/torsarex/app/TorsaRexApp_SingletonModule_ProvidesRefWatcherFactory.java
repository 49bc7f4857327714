/*
 * Feeds the component's refWatcher accessor. Every get forwards to providesRefWatcher on the
 * module held since construction, and nothing is stored between calls.
 */
package com.torsarex.app;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_ProvidesRefWatcherFactory implements Factory<RefWatcher> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_ProvidesRefWatcherFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public RefWatcher get() {  
    RefWatcher provided = module.providesRefWatcher();
    // Keeps the non-null contract by throwing NullPointerException when the module returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RefWatcher> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_ProvidesRefWatcherFactory(module);
  }

  /**
   * Skips that check and returns whatever the module gives.
   */
  public static RefWatcher proxyProvidesRefWatcher(TorsaRexApp.SingletonModule instance) {  
    return instance.providesRefWatcher();
  }
}
