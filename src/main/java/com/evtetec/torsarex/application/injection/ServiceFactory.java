package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a ConfigurationSubcomponent created by ServiceModule.provideServiceFactory from the
 * subcomponent's Factory.
 */
public final class ServiceFactory implements d_2<ConfigurationSubcomponent> {
  private final ServiceModule module;

  private final b_2<ConfigurationSubcomponent.Factory> factoryProvider;

  public ServiceFactory(ServiceModule module,
      b_2<ConfigurationSubcomponent.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfigurationSubcomponent get() {
    // The Factory comes from its provider on every call; this class keeps no subcomponent.
    return provideService(module, factoryProvider.get());
  }

  public static ServiceFactory create(ServiceModule module,
      b_2<ConfigurationSubcomponent.Factory> factoryProvider) {
    return new ServiceFactory(module, factoryProvider);
  }

  public static ConfigurationSubcomponent provideService(ServiceModule instance,
      ConfigurationSubcomponent.Factory factory) {
    return f_2.e(instance.provideServiceFactory(factory));
  }
}
