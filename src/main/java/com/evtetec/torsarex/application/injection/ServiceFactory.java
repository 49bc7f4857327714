/*
 * Supplies a ConfigurationSubcomponent by handing its nested Factory type to
 * ServiceModule.provideServiceFactory. The module, not this class, decides how the subcomponent is
 * created from that factory.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ConfigurationSubcomponent> {
  private final ServiceModule module;

  private final Provider<ConfigurationSubcomponent.Factory> factoryProvider;

  public ServiceFactory(ServiceModule module,
      Provider<ConfigurationSubcomponent.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfigurationSubcomponent get() {
    // The Factory is resolved on each call, so two get() calls can yield two subcomponents unless
    // the module reuses one.
    return provideService(module, factoryProvider.get());
  }

  public static ServiceFactory create(ServiceModule module,
      Provider<ConfigurationSubcomponent.Factory> factoryProvider) {
    return new ServiceFactory(module, factoryProvider);
  }

  public static ConfigurationSubcomponent provideService(ServiceModule instance,
      ConfigurationSubcomponent.Factory factory) {
    // Rejects a null subcomponent with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory(factory));
  }
}
