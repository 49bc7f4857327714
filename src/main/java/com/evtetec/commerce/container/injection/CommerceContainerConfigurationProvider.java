/*
 * Supplies the CommerceContainerConfiguration from the container dependencies. get delegates to
 * the static provide method, which reads getCommerceContainerConfiguration and rejects null with
 * NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import app.commerce.CommerceContainerConfiguration;

public final class CommerceContainerConfigurationProvider implements dagger.internal.Factory<CommerceContainerConfiguration> {
  /**
   * The only state. The factory holds no configuration itself, so each get call returns whatever
   * the dependencies object returns at that moment.
   */
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerConfigurationProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public CommerceContainerConfiguration get() {
    return provideCommerceContainerConfiguration(dependencies);
  }

  public static CommerceContainerConfigurationProvider create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerConfigurationProvider(dependencies);
  }

  public static CommerceContainerConfiguration provideCommerceContainerConfiguration(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCommerceContainerConfiguration());
  }
}
