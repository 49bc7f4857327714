/*
 * Supplies a ComponentPersonalizationRepository from the module's provideCardRepository, with no
 * input but the module. The static proxyProvideLikesPersonalizationRepository makes the call and
 * the null check, and get() just forwards to it, so nothing is cached.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikesPersonalizationRepositoryFactory
    implements Factory<ComponentPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  public LikesPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static LikesPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new LikesPersonalizationRepositoryFactory(module);
  }

  public static ComponentPersonalizationRepository proxyProvideLikesPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardRepository());
  }

  @Override
  public ComponentPersonalizationRepository get() {
    return proxyProvideLikesPersonalizationRepository(module);
  }
}
