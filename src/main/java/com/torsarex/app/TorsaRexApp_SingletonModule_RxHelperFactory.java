/*
 * Exposes SingletonModule.rxHelper as a Factory of RxHelper, calling the module once per get and
 * keeping only the module reference.
 */
package com.torsarex.app;

import com.torsarex.util.RxHelper;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_RxHelperFactory implements Factory<RxHelper> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_RxHelperFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public RxHelper get() {  
    RxHelper provided = module.rxHelper();
    // A null helper fails at once with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxHelper> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_RxHelperFactory(module);
  }

  /**
   * A static route to the same module method, without the null check.
   */
  public static RxHelper proxyRxHelper(TorsaRexApp.SingletonModule instance) {  
    return instance.rxHelper();
  }
}
