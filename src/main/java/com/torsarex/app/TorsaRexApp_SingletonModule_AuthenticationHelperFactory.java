/*
 * Supplies AuthenticationHelper objects to Dagger by calling authenticationHelper on the stored
 * SingletonModule each time get runs; nothing is cached here.
 */
package com.torsarex.app;

import com.torsarex.api.AuthenticationHelper;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_AuthenticationHelperFactory implements Factory<AuthenticationHelper> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_AuthenticationHelperFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public AuthenticationHelper get() {  
    AuthenticationHelper provided = module.authenticationHelper();
    // Null is refused: the module must return an object, or get throws NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory per call, typed as Factory, over the given module.
   */
  public static Factory<AuthenticationHelper> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_AuthenticationHelperFactory(module);
  }

  public static AuthenticationHelper proxyAuthenticationHelper(TorsaRexApp.SingletonModule instance) {  
    return instance.authenticationHelper();
  }
}
