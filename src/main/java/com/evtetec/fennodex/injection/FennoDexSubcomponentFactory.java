/*
 * No component is stored, so each get() pulls a builder and the dependencies from their providers
 * and goes through buildComponent again; the static proxy rejects a null component.
 */
package com.evtetec.fennodex.injection;

/**
 * Produces an FennoDexComponent by handing a component builder and the FennoDexDependencies
 * to the subcomponent module's buildComponent.
 */
public final class FennoDexSubcomponentFactory implements dagger.internal.Factory<FennoDexComponent> {
  private final FennoDexSubcomponentModule subcomponentModule;

  /**
   * A builder is requested on every get(), so each new component is started from whatever builder
   * this provider hands back at that moment.
   */
  private final javax.inject.Provider<FennoDexComponent.Builder> subcomponentBuilderProvider;

  private final javax.inject.Provider<FennoDexDependencies> componentProvider;

  public FennoDexSubcomponentFactory(
      FennoDexSubcomponentModule subcomponentModule,
      javax.inject.Provider<FennoDexComponent.Builder> subcomponentBuilderProvider,
      javax.inject.Provider<FennoDexDependencies> componentProvider) {
    this.subcomponentModule = subcomponentModule;
    this.subcomponentBuilderProvider = subcomponentBuilderProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public FennoDexComponent get() {
    // The builder is read before the dependencies; if either provider throws, buildComponent is
    // not reached.
    return proxyProvideFennoDexSubcomponent(subcomponentModule, subcomponentBuilderProvider.get(), componentProvider.get());
  }

  public static FennoDexSubcomponentFactory create(
      FennoDexSubcomponentModule subcomponentModule,
      javax.inject.Provider<FennoDexComponent.Builder> subcomponentBuilderProvider,
      javax.inject.Provider<FennoDexDependencies> componentProvider) {
    return new FennoDexSubcomponentFactory(
        subcomponentModule,
        subcomponentBuilderProvider,
        componentProvider);
  }

  public static FennoDexComponent proxyProvideFennoDexSubcomponent(
      FennoDexSubcomponentModule instance,
      FennoDexComponent.Builder subcomponentBuilder, FennoDexDependencies component) {
    // NullPointerException here if buildComponent returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.buildComponent(subcomponentBuilder, component));
  }
}
