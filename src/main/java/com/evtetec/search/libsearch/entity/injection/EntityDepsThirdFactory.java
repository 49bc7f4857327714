/*
 * Exposes EntityDependencies.getEntitlementRepository as an injectable EntitlementSet with a
 * wildcard type argument, and get forwards the call on every request.
 */
package com.evtetec.search.libsearch.entity.injection;

import domain.entitlement.EntitlementSet;

public final class EntityDepsThirdFactory implements dagger.internal.Factory<EntitlementSet<?>> {
  private final EntityDependencies dependencies;

  public EntityDepsThirdFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityDepsThirdFactory create(EntityDependencies dependencies) {
    return new EntityDepsThirdFactory(dependencies);
  }

  public static EntitlementSet<?> provideThirdDep(EntityDependencies instance) {
    // The getter's result is returned as EntitlementSet<?>, and a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }

  @Override
  public EntitlementSet<?> get() {
    return provideThirdDep(dependencies)  ;
  }
}
