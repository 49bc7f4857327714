/*
 * Supplies a CardImageSource from the module's provideDefaultPersonalizationRepository, needing
 * only the module. get() forwards to the static proxyProvideProfilePersonalizationRepository,
 * which asks the module again on every call.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.CardImageSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePersonalizationRepositoryFactory implements Factory<CardImageSource> {
  private final PersonalizationRepositoryModule module;

  public ProfilePersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ProfilePersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new ProfilePersonalizationRepositoryFactory(module);
  }

  public static CardImageSource proxyProvideProfilePersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDefaultPersonalizationRepository());
  }

  @Override
  public CardImageSource get() {
    return proxyProvideProfilePersonalizationRepository(module);
  }
}
