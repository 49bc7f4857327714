/*
 * Forwards EntityDependencies.getCollectionRepository as an injectable CollectionRepository, the
 * type EntityModelFactory takes through one of its providers.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.collection.CollectionRepository;

public final class EntityCollectionRepositoryFactory implements dagger.internal.Factory<CollectionRepository> {
  private final EntityDependencies dependencies;

  public EntityCollectionRepositoryFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityCollectionRepositoryFactory create(EntityDependencies dependencies) {
    return new EntityCollectionRepositoryFactory(dependencies);
  }

  public static CollectionRepository provideCollectionRepository(EntityDependencies instance) {
    // checkNotNullFromProvides throws NullPointerException if the repository is null, so a missing
    // repository fails at injection time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCollectionRepository());
  }

  @Override
  public CollectionRepository get() {
    return provideCollectionRepository(dependencies)  ;
  }
}
