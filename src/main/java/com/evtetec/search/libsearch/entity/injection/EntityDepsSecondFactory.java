package com.evtetec.search.libsearch.entity.injection;

import app.collection.CollectionRepository;

/**
 * Hands out the collection repository taken from EntityDependencies. Nothing is stored here, so
 * each get() reads it from the dependencies again.
 */
public final class EntityDepsSecondFactory implements dagger.internal.Factory<CollectionRepository> {
  private final EntityDependencies dependencies;

  public EntityDepsSecondFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityDepsSecondFactory create(EntityDependencies dependencies) {
    return new EntityDepsSecondFactory(dependencies);
  }

  public static CollectionRepository provideSecondDep(EntityDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCollectionRepository());
  }

  @Override
  public CollectionRepository get() {
    return provideSecondDep(dependencies)  ;
  }
}
