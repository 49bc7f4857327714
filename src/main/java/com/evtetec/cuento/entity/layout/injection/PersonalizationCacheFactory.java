/*
 * Supplies the PersonalizationDataSource as the object getBookmarkPersonalizationRepository
 * returns, so this cache-named binding is the dependencies' bookmark repository object. get() and
 * the static provideCache take the same path and read the dependencies each time. A null result
 * throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.PersonalizationDataSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PersonalizationCacheFactory implements Factory<PersonalizationDataSource> {
  private final EntityLayoutDependencies dependencies;

  public PersonalizationCacheFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public PersonalizationDataSource get() {
    return provideCache(dependencies);
  }

  public static PersonalizationCacheFactory create(EntityLayoutDependencies dependencies) {
    return new PersonalizationCacheFactory(dependencies);
  }

  public static PersonalizationDataSource provideCache(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBookmarkPersonalizationRepository());
  }
}
