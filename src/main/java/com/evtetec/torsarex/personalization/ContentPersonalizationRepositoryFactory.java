/*
 * Supplies a ComponentDetailFilter from the module's provideSubscriptionRepository, with no input
 * but the module. get() forwards to the static proxyProvideContentPersonalizationRepository, which
 * calls the module on every use and keeps nothing.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ComponentDetailFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentPersonalizationRepositoryFactory implements Factory<ComponentDetailFilter> {
  private final PersonalizationRepositoryModule module;

  public ContentPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ContentPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new ContentPersonalizationRepositoryFactory(module);
  }

  public static ComponentDetailFilter proxyProvideContentPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSubscriptionRepository());
  }

  @Override
  public ComponentDetailFilter get() {
    return proxyProvideContentPersonalizationRepository(module);
  }
}
