/*
 * Wraps SingletonModule.notificationsHelper as a Dagger Factory. The module passed to the
 * constructor is fixed and is queried afresh on each get.
 */
package com.torsarex.app;

import com.torsarex.api.NotificationsHelper;

import dagger.internal.Factory;

public final class TorsaRexApp_SingletonModule_NotificationsHelperFactory implements Factory<NotificationsHelper> {
  private final TorsaRexApp.SingletonModule module;

  public TorsaRexApp_SingletonModule_NotificationsHelperFactory(TorsaRexApp.SingletonModule module) {  
    this.module = module;
  }

  @Override
  public NotificationsHelper get() {  
    NotificationsHelper provided = module.notificationsHelper();
    // Throws NullPointerException when the module yields null, so injection never receives a
    // missing helper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationsHelper> create(TorsaRexApp.SingletonModule module) {  
    return new TorsaRexApp_SingletonModule_NotificationsHelperFactory(module);
  }

  /**
   * Static shortcut that returns the module's result as is, null included.
   */
  public static NotificationsHelper proxyNotificationsHelper(TorsaRexApp.SingletonModule instance) {  
    return instance.notificationsHelper();
  }
}
