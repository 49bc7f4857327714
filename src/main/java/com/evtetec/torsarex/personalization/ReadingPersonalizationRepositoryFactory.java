/*
 * Supplies a ComponentDataFilter from the module's provideStatusRepository, with no other input.
 * get() forwards to the static proxyProvideReadingPersonalizationRepository, which calls the
 * module on each use and keeps nothing between calls.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.ComponentDataFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingPersonalizationRepositoryFactory
    implements Factory<ComponentDataFilter> {
  private final PersonalizationRepositoryModule module;

  public ReadingPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ReadingPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new ReadingPersonalizationRepositoryFactory(module);
  }

  public static ComponentDataFilter proxyProvideReadingPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if provideStatusRepository returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatusRepository());
  }

  @Override
  public ComponentDataFilter get() {
    return proxyProvideReadingPersonalizationRepository(module);
  }
}
