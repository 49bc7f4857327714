/*
 * Supplies a ContentReferenceSource from the module's provideEmptyFetchContentRepository, with no
 * input but the module. get() delegates to the static proxyProvidePersonalizationStore, which
 * rejects a null result with a NullPointerException.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.component.personalization.repository.ContentReferenceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GarrazoPersonalizationStoreFactory
    implements Factory<ContentReferenceSource> {
  private final GarrazoPrinoTiaDependenciesModule module;

  public GarrazoPersonalizationStoreFactory(
      GarrazoPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static GarrazoPersonalizationStoreFactory create(
      GarrazoPrinoTiaDependenciesModule module) {
    return new GarrazoPersonalizationStoreFactory(module);
  }

  public static ContentReferenceSource proxyProvidePersonalizationStore(
      GarrazoPrinoTiaDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEmptyFetchContentRepository());
  }

  /**
   * No instance is kept here, so the module is asked again on every call.
   */
  @Override
  public ContentReferenceSource get() {
    return proxyProvidePersonalizationStore(module);
  }
}
