package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hs.p_2;

/**
 * Reads the flag stream from the dependencies object held since construction. Because it is not
 * behind a Provider, every get() uses the same dependencies instance.
 */
public final class CommerceContainerFlagFactory implements Factory<p_2<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerFlagFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerFlagFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerFlagFactory(dependencies);
  }

  /**
   * A null from getIntroductoryOffer raises a NullPointerException.
   */
  public static p_2<Boolean> provideFlag(CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getIntroductoryOffer());
  }

  @Override
  public p_2<Boolean> get() {
    return provideFlag(dependencies);
  }
}
