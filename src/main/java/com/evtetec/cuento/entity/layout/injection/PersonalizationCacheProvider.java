package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.ContentReferenceSource;

import gs.f_2;

/**
 * Supplies a ContentReferenceSource, which here is the dependencies' fetch content repository.
 * Each get() asks the dependencies again instead of caching.
 */
public final class PersonalizationCacheProvider implements gs.d_2<ContentReferenceSource> {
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
    return f_2.e(dependencies.getFetchContentRepository());
  }
}
