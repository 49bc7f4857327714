/*
 * Dagger factory that builds a FetchPersonalizationRepository. get() pulls a
 * Personalization.Factory from its provider and hands it to the module's
 * provideFetchPersonalizationRepository. Preconditions.checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.prism.card.personalization.Personalization;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FetchPersonalizationRepositoryFactory implements Factory<FetchPersonalizationRepository> {
  private final GarrazoDependencyModule module;

  private final Provider<Personalization.Factory> personalizationProvider;

  public FetchPersonalizationRepositoryFactory(GarrazoDependencyModule module,
      Provider<Personalization.Factory> personalizationProvider) {
    this.module = module;
    this.personalizationProvider = personalizationProvider;
  }

  public static FetchPersonalizationRepositoryFactory create(GarrazoDependencyModule module,
      Provider<Personalization.Factory> personalizationProvider) {
    return new FetchPersonalizationRepositoryFactory(module, personalizationProvider);
  }

  public static FetchPersonalizationRepository provideFetchPersonalizationRepository(
      GarrazoDependencyModule instance, Personalization.Factory personalizationProvider) {
    // The static form lets a caller that already holds a Personalization.Factory call the module
    // without a Provider. The null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchPersonalizationRepository(personalizationProvider));
  }

  @Override
  public FetchPersonalizationRepository get() {
    // The provider is resolved on every call, so each get() asks the module again. No instance is
    // cached here.
    return provideFetchPersonalizationRepository(module, personalizationProvider.get());
  }
}
