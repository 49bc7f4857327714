/*
 * Supplies the CardSource as the object getProgressPersonalizationRepository returns from the
 * dependencies. get() delegates to the static providePersonalizationRepository, which reads the
 * dependencies on every call without caching. It throws NullPointerException when the getter
 * returns null instead of passing null on.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.CardSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PersonalizationRepositoryFactory implements Factory<CardSource> {
  private final EntityLayoutDependencies dependencies;

  public PersonalizationRepositoryFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public CardSource get() {
    return providePersonalizationRepository(dependencies);
  }

  public static PersonalizationRepositoryFactory create(EntityLayoutDependencies dependencies) {
    return new PersonalizationRepositoryFactory(dependencies);
  }

  public static CardSource providePersonalizationRepository(
      EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getProgressPersonalizationRepository());
  }
}
