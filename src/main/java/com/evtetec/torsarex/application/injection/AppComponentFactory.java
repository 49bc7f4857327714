package com.evtetec.torsarex.application.injection;

public final class AppComponentFactory implements gs.d_2<ServiceSubcomponent> {
  private final ApplicationModule module;

  private final ws.b_2<ServiceSubcomponent.Builder> builderProvider;

  public AppComponentFactory(ApplicationModule module,
      ws.b_2<ServiceSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ServiceSubcomponent get() {
    // This factory keeps no instance. Every get() asks the module again, using a builder from
    // builderProvider.
    return proxyProvideAppComponent(module, builderProvider.get());
  }

  public static AppComponentFactory create(ApplicationModule module,
      ws.b_2<ServiceSubcomponent.Builder> builderProvider) {
    return new AppComponentFactory(module, builderProvider);
  }

  /**
   * Static form for when the builder is already at hand.
   */
  public static ServiceSubcomponent proxyProvideAppComponent(ApplicationModule instance,
      ServiceSubcomponent.Builder builder) {
    return gs.f_2.e(instance.provideServiceSubcomponent(builder));
  }
}
