/*
 * Obtains the CommerceContainerSubcomponent from the fragment subcomponent. Each get call takes
 * the CommerceContainerFragmentSubcomponent from sourceProvider and passes it to the fragment
 * module's provideCommerceContainerSubcomponent via the static provideContainerConfig. That method
 * throws NullPointerException on a null result.
 */
package com.evtetec.commerce.container.injection;

public final class ContainerConfigProvider implements dagger.internal.Factory<CommerceContainerSubcomponent> {
  private final CommerceContainerFragmentModule module;

  /**
   * Provider of the fragment subcomponent, whose value is the module's only input.
   */
  private final javax.inject.Provider<CommerceContainerFragmentSubcomponent> sourceProvider;

  public ContainerConfigProvider(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragmentSubcomponent> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CommerceContainerSubcomponent get() {
    // Whether repeated calls yield the same subcomponent is decided by the module, not this
    // factory.
    return provideContainerConfig(module, sourceProvider.get());
  }

  public static ContainerConfigProvider create(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragmentSubcomponent> sourceProvider) {
    return new ContainerConfigProvider(module, sourceProvider);
  }

  /**
   * The subcomponent arrives under the name store. The module result always passes through
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static CommerceContainerSubcomponent provideContainerConfig(
      CommerceContainerFragmentModule instance,
      CommerceContainerFragmentSubcomponent store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommerceContainerSubcomponent(store));
  }
}
