/*
 * Supplies the ContentReferenceSource kept in EntityLayoutDependencies under
 * getFetchContentRepository. get() delegates to the static method with the held dependencies, so
 * each call reads the getter again and this class keeps no copy of the source.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.ContentReferenceSource;

import dagger.internal.Preconditions;

public final class PersonalizationCacheProvider implements dagger.internal.Factory<ContentReferenceSource> {
  private final EntityLayoutDependencies dependencies;

  public PersonalizationCacheProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ContentReferenceSource get() {
    return providePersonalizationCache(dependencies);
  }

  public static PersonalizationCacheProvider create(EntityLayoutDependencies dependencies) {
    return new PersonalizationCacheProvider(dependencies);
  }

  public static ContentReferenceSource providePersonalizationCache(
      EntityLayoutDependencies dependencies) {
    // A null source throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dependencies.getFetchContentRepository());
  }
}
