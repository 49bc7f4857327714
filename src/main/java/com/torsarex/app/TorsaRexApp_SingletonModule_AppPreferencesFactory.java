/*
 * Adapts the SingletonModule's appPreferences method to the Factory interface, asking the module
 * again on every get and holding only the module reference.
 */
package com.torsarex.app;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_AppPreferencesFactory implements Factory<AppPreferences> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_AppPreferencesFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public AppPreferences get() {  
    AppPreferences provided = module.appPreferences();
    // A null from the module ends the lookup with NullPointerException instead of injecting null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppPreferences> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_AppPreferencesFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static AppPreferences proxyAppPreferences(TorsaRexApp.SingletonModule instance) {  
    return instance.appPreferences();
  }
}
