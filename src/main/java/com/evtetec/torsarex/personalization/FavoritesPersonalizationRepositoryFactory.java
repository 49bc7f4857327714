/*
 * Supplies a CardSource from the module's provideWatchRepository. get() forwards to the static
 * proxyProvideFavoritesPersonalizationRepository, which makes the call each time and keeps
 * nothing.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesPersonalizationRepositoryFactory
    implements Factory<CardSource> {
  private final PersonalizationRepositoryModule module;

  public FavoritesPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static FavoritesPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new FavoritesPersonalizationRepositoryFactory(module);
  }

  public static CardSource proxyProvideFavoritesPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // A null from provideWatchRepository becomes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWatchRepository());
  }

  @Override
  public CardSource get() {
    return proxyProvideFavoritesPersonalizationRepository(module);
  }
}
