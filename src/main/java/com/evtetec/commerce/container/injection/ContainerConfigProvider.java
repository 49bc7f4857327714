package com.evtetec.commerce.container.injection;

/**
 * Turns the fragment subcomponent into a CommerceContainerSubcomponent through the fragment
 * module.
 */
public final class ContainerConfigProvider implements gs.d_2<CommerceContainerSubcomponent> {
  private final CommerceContainerFragmentModule module;

  private final ws.b_2<CommerceContainerFragmentSubcomponent> sourceProvider;

  public ContainerConfigProvider(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragmentSubcomponent> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CommerceContainerSubcomponent get() {
    // Reads the source subcomponent on every call, so each get asks the module again.
    return provideContainerConfig(module, sourceProvider.get());
  }

  public static ContainerConfigProvider create(CommerceContainerFragmentModule module,
      ws.b_2<CommerceContainerFragmentSubcomponent> sourceProvider) {
    return new ContainerConfigProvider(module, sourceProvider);
  }

  /**
   * The subcomponent arrives under the name store. The module result always passes through
   * gs.f_2.e.
   */
  public static CommerceContainerSubcomponent provideContainerConfig(
      CommerceContainerFragmentModule instance,
      CommerceContainerFragmentSubcomponent store) {
    return gs.f_2.e(instance.provideCommerceContainerSubcomponent(store));
  }
}
