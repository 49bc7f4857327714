/*
 * Hands out the EntitlementSet, with an unknown type argument, from
 * EntityLayoutDependencies.getEntitlementRepository. It reads the set afresh on every get().
 */
package com.evtetec.cuento.entity.layout.injection;

import domain.entitlement.EntitlementSet;

import dagger.internal.Preconditions;

public final class MviStoreProvider implements dagger.internal.Factory<EntitlementSet<?>> {
  private final EntityLayoutDependencies dependencies;

  public MviStoreProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntitlementSet<?> get() {
    return provideMviStore(dependencies);
  }

  public static MviStoreProvider create(EntityLayoutDependencies dependencies) {
    return new MviStoreProvider(dependencies);
  }

  public static EntitlementSet<?> provideMviStore(EntityLayoutDependencies dependencies) {
    // A null set throws NullPointerException. The wildcard is kept, so callers see
    // EntitlementSet<?>.
    return Preconditions.checkNotNullFromProvides(dependencies.getEntitlementRepository());
  }
}
