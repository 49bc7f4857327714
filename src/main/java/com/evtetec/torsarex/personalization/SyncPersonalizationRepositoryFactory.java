/*
 * Supplies a ContentStateSource from the module's provideLocalRepository, needing only the module.
 * get() forwards to the static proxyProvideSyncPersonalizationRepository, which asks the module
 * again each time and keeps nothing.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ContentStateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncPersonalizationRepositoryFactory
    implements Factory<ContentStateSource> {
  private final PersonalizationRepositoryModule module;

  public SyncPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static SyncPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new SyncPersonalizationRepositoryFactory(module);
  }

  public static ContentStateSource proxyProvideSyncPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocalRepository());
  }

  @Override
  public ContentStateSource get() {
    return proxyProvideSyncPersonalizationRepository(module);
  }
}
