/*
 * Supplies a SavedStateSource from the module's provideProgressRepository, needing only the
 * module. get() forwards to the static proxyProvideHistoryPersonalizationRepository, so each call
 * asks the module anew and nothing is kept.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.SavedStateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryPersonalizationRepositoryFactory
    implements Factory<SavedStateSource> {
  private final PersonalizationRepositoryModule module;

  public HistoryPersonalizationRepositoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static HistoryPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module) {
    return new HistoryPersonalizationRepositoryFactory(module);
  }

  public static SavedStateSource proxyProvideHistoryPersonalizationRepository(
      PersonalizationRepositoryModule instance) {
    // Throws a NullPointerException if provideProgressRepository returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgressRepository());
  }

  @Override
  public SavedStateSource get() {
    return proxyProvideHistoryPersonalizationRepository(module);
  }
}
