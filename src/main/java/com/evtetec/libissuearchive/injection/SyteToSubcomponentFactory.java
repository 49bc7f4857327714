/*
 * Each get() reads a SyteToComponent.Builder and then the SyteToDependencies from their providers
 * and lets provideSyteToComponent combine them. Nothing here reuses an earlier builder or
 * component.
 */
package com.evtetec.libissuearchive.injection;

/**
 * Builds the SyteToComponent by handing a component builder and the SyteToDependencies
 * to the component factory module.
 */
public final class SyteToSubcomponentFactory implements dagger.internal.Factory<SyteToComponent> {
  private final SyteToComponentFactory module;

  /**
   * Source of the builder handed to provideSyteToComponent, read once per get().
   */
  private final javax.inject.Provider<SyteToComponent.Builder> builderProvider;

  /**
   * Supplies the SyteToDependencies passed as the second argument. CourierFactory and
   * SyteToHelperFactory read their bindings from this type.
   */
  private final javax.inject.Provider<SyteToDependencies> componentProvider;

  public SyteToSubcomponentFactory(
      SyteToComponentFactory module,
      javax.inject.Provider<SyteToComponent.Builder> builderProvider,
      javax.inject.Provider<SyteToDependencies> componentProvider) {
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
      javax.inject.Provider<SyteToComponent.Builder> builderProvider,
      javax.inject.Provider<SyteToDependencies> componentProvider) {
    return new SyteToSubcomponentFactory(module, builderProvider, componentProvider);
  }

  public static SyteToComponent proxyProvideSubcomponent(
      SyteToComponentFactory instance,
      SyteToComponent.Builder builder,
      SyteToDependencies component) {
    // A null component from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyteToComponent(builder, component));
  }
}
