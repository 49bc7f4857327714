/*
 * Supplies a ComponentPersonalizationRepository taken from
 * EntityLayoutDependencies.getFollowPersonalizationRepository. The getter, not the class name,
 * decides which repository is returned.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository;

import dagger.internal.Preconditions;

public final class PersonalizationRemoteRepositoryProvider implements dagger.internal.Factory<ComponentPersonalizationRepository> {
  private final EntityLayoutDependencies dependencies;

  public PersonalizationRemoteRepositoryProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ComponentPersonalizationRepository get() {
    // Each call repeats the lookup, so whether the same repository instance comes back depends on
    // the dependencies object.
    return providePersonalizationRemoteRepository(dependencies);
  }

  public static PersonalizationRemoteRepositoryProvider create(
      EntityLayoutDependencies dependencies) {
    return new PersonalizationRemoteRepositoryProvider(dependencies);
  }

  public static ComponentPersonalizationRepository providePersonalizationRemoteRepository(
      EntityLayoutDependencies dependencies) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dependencies.getFollowPersonalizationRepository());
  }
}
