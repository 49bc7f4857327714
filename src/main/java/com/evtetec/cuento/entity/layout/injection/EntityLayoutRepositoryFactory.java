/*
 * Supplies the SavedStateSource by returning the object that
 * getSeriesProgressPersonalizationRepository hands back from the dependencies. get() and the
 * static provideRepository share one path, reading the dependencies on each call, and a null
 * repository throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.SavedStateSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutRepositoryFactory implements Factory<SavedStateSource> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutRepositoryFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public SavedStateSource get() {
    return provideRepository(dependencies);
  }

  public static EntityLayoutRepositoryFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutRepositoryFactory(dependencies);
  }

  public static SavedStateSource provideRepository(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getSeriesProgressPersonalizationRepository());
  }
}
