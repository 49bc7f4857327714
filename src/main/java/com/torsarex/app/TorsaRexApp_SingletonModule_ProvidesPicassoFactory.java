/*
 * Bridges SingletonModule.providesPicasso to Dagger's Factory type. Each get calls the module,
 * which alone decides whether one Picasso instance is reused.
 */
package com.torsarex.app;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_ProvidesPicassoFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public Picasso get() {  
    Picasso provided = module.providesPicasso();
    // A null from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Each call yields a separate factory bound to the given module.
   */
  public static Factory<Picasso> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_ProvidesPicassoFactory(module);
  }

  public static Picasso proxyProvidesPicasso(TorsaRexApp.SingletonModule instance) {  
    return instance.providesPicasso();
  }
}
