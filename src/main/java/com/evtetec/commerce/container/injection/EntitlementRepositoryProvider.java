/*
 * Supplies the EntitlementSet bound as the entitlement repository. Each get call reads
 * getEntitlementRepository from the container dependencies and throws NullPointerException if it
 * returns null.
 */
package com.evtetec.commerce.container.injection;

import domain.entitlement.EntitlementSet;

/**
 * Produces the wildcard type EntitlementSet<?>, so consumers of this binding see no specific
 * element type.
 */
public final class EntitlementRepositoryProvider implements dagger.internal.Factory<EntitlementSet<?>> {
  private final CommerceContainerDependencies dependencies;

  public EntitlementRepositoryProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntitlementSet<?> get() {
    return provideEntitlementRepository(dependencies);
  }

  public static EntitlementRepositoryProvider create(CommerceContainerDependencies dependencies) {
    return new EntitlementRepositoryProvider(dependencies);
  }

  public static EntitlementSet<?> provideEntitlementRepository(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }
}
