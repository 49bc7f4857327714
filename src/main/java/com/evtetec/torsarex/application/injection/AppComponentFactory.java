/*
 * Builds a ServiceSubcomponent by passing a ServiceSubcomponent.Builder to
 * ApplicationModule.provideServiceSubcomponent. A builder is drawn on every get(), so separate
 * calls can yield separate subcomponents unless the provider or the binding is scoped.
 */
package com.evtetec.torsarex.application.injection;

public final class AppComponentFactory implements dagger.internal.Factory<ServiceSubcomponent> {
  private final ApplicationModule module;

  private final javax.inject.Provider<ServiceSubcomponent.Builder> builderProvider;

  public AppComponentFactory(ApplicationModule module,
      javax.inject.Provider<ServiceSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ServiceSubcomponent get() {
    return proxyProvideAppComponent(module, builderProvider.get());
  }

  public static AppComponentFactory create(ApplicationModule module,
      javax.inject.Provider<ServiceSubcomponent.Builder> builderProvider) {
    return new AppComponentFactory(module, builderProvider);
  }

  /**
   * A null subcomponent from the module makes checkNotNullFromProvides throw.
   */
  public static ServiceSubcomponent proxyProvideAppComponent(ApplicationModule instance,
      ServiceSubcomponent.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(builder));
  }
}
