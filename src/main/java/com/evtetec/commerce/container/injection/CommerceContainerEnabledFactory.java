package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import hs.p_2;

/**
 * Binds p_2<Boolean> to getUserEligibility on the dependencies held since construction.
 */
public final class CommerceContainerEnabledFactory implements Factory<p_2<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerEnabledFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerEnabledFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerEnabledFactory(dependencies);
  }

  /**
   * There is no null check here. A null reaches injection sites unchanged.
   */
  public static p_2<Boolean> provideEnabledFlow(CommerceContainerDependencies dependencies) {
    return dependencies.getUserEligibility();
  }

  @Override
  public p_2<Boolean> get() {
    return provideEnabledFlow(dependencies);
  }
}
