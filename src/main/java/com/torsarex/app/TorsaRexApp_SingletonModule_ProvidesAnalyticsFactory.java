/*
 * Turns SingletonModule.providesAnalytics into a Factory of TorsaRexAnalytics, delegating every
 * get to the stored module with no caching of its own.
 */
package com.torsarex.app;

import com.torsarex.analytics.TorsaRexAnalytics;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_ProvidesAnalyticsFactory implements Factory<TorsaRexAnalytics> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_ProvidesAnalyticsFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public TorsaRexAnalytics get() {  
    TorsaRexAnalytics provided = module.providesAnalytics();
    // Null results are rejected with NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TorsaRexAnalytics> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_ProvidesAnalyticsFactory(module);
  }

  /**
   * Unlike get, this passes the module's return value through unchecked.
   */
  public static TorsaRexAnalytics proxyProvidesAnalytics(TorsaRexApp.SingletonModule instance) {  
    return instance.providesAnalytics();
  }
}
