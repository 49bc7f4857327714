/*
 * Supplies a PaywallChecker taken from the dependencies' getPaywallRepository, with a
 * NullPointerException if that getter returns null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.PaywallChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerConfigFactory implements Factory<PaywallChecker> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerConfigFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerConfigFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerConfigFactory(dependencies);
  }

  /**
   * Holds no state of its own, so every call, including each get(), reads the getter on the given
   * dependencies again.
   */
  public static PaywallChecker provideConfig(CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getPaywallRepository());
  }

  @Override
  public PaywallChecker get() {
    return provideConfig(dependencies);
  }
}
