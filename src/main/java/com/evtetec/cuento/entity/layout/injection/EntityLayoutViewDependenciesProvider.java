/*
 * Obtains EntityLayoutViewDependencies from EntityLayoutDependencies by calling
 * getViewDependencies on each get(). The static method performs the same lookup for callers that
 * already hold the parent dependencies.
 */
package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;

public final class EntityLayoutViewDependenciesProvider implements dagger.internal.Factory<EntityLayoutViewDependencies> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutViewDependenciesProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntityLayoutViewDependencies get() {
    return provideEntityLayoutViewDependencies(dependencies);
  }

  public static EntityLayoutViewDependenciesProvider create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutViewDependenciesProvider(dependencies);
  }

  public static EntityLayoutViewDependencies provideEntityLayoutViewDependencies(
      EntityLayoutDependencies dependencies) {
    // A null from getViewDependencies throws NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(dependencies.getViewDependencies());
  }
}
