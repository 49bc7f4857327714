/*
 * Exposes EntityDependencies.getTopicRepository as an injectable SortableEntity, the type
 * EntityModelFactory needs for provideRepository.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.entity.SortableEntity;

public final class EntityPresenterDepFactory implements dagger.internal.Factory<SortableEntity> {
  private final EntityDependencies dependencies;

  public EntityPresenterDepFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityPresenterDepFactory create(EntityDependencies dependencies) {
    return new EntityPresenterDepFactory(dependencies);
  }

  public static SortableEntity provideDep(EntityDependencies instance) {
    // NullPointerException results if getTopicRepository returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getTopicRepository());
  }

  @Override
  public SortableEntity get() {
    // Nothing is cached, so every get asks the dependencies again.
    return provideDep(dependencies)  ;
  }
}
