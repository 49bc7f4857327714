package com.evtetec.libissuearchive.injection;

/**
 * Builds the SyteToComponent by handing a component builder and the SyteToDependencies
 * to the component factory module.
 */
public final class SyteToSubcomponentFactory implements gs.d_2<SyteToComponent> {
  private final SyteToComponentFactory module;

  private final ws.b_2<SyteToComponent.Builder> builderProvider;

  private final ws.b_2<SyteToDependencies> componentProvider;

  public SyteToSubcomponentFactory(
      SyteToComponentFactory module,
      ws.b_2<SyteToComponent.Builder> builderProvider,
      ws.b_2<SyteToDependencies> componentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public SyteToComponent get() {
    return proxyProvideSubcomponent(module, builderProvider.get(), componentProvider.get());
  }

  public static SyteToSubcomponentFactory create(
      SyteToComponentFactory module,
      ws.b_2<SyteToComponent.Builder> builderProvider,
      ws.b_2<SyteToDependencies> componentProvider) {
    return new SyteToSubcomponentFactory(module, builderProvider, componentProvider);
  }

  public static SyteToComponent proxyProvideSubcomponent(
      SyteToComponentFactory instance,
      SyteToComponent.Builder builder,
      SyteToDependencies component) {
    return gs.f_2.e(instance.provideSyteToComponent(builder, component));
  }
}
