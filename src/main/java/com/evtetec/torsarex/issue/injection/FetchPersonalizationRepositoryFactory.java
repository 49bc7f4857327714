/*
 * Pulls a Personalization.Factory at get() time and passes it to the module's
 * provideFetchPersonalizationRepository. PersonalizationFactory in this document supplies that
 * type with no inputs. When wired to it, one get() here also runs that factory's module call.
 */
package com.evtetec.torsarex.issue.injection;

import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.prism.card.personalization.Personalization;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the FetchPersonalizationRepository from a Personalization.Factory.
 * GarrazoComponentFactory receives the result through its repository provider.
 */
public final class FetchPersonalizationRepositoryFactory implements
    Factory<FetchPersonalizationRepository> {
  public FetchPersonalizationRepositoryFactory(FennoDexDependencyModule module,
      Provider<Personalization.Factory> personalizationFactoryProvider) {
    this.module = module;
    this.personalizationFactoryProvider = personalizationFactoryProvider;
  }

  public static FetchPersonalizationRepositoryFactory create(FennoDexDependencyModule module,
      Provider<Personalization.Factory> personalizationFactoryProvider) {
    // Static builder equal to the constructor; stores the provider without calling it.
    return new FetchPersonalizationRepositoryFactory(module, personalizationFactoryProvider);
  }

  public static FetchPersonalizationRepository provideFetchPersonalizationRepository(
      FennoDexDependencyModule instance, Personalization.Factory personalizationFactory) {
    // A null repository from the module becomes a NullPointerException here through Dagger's
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchPersonalizationRepository(personalizationFactory));
  }

  @Override
  public FetchPersonalizationRepository get() {
    return provideFetchPersonalizationRepository(module, personalizationFactoryProvider.get());
  }

  private final FennoDexDependencyModule module;

  /**
   * Holds the provider rather than a factory instance, so every get() requests the
   * Personalization.Factory again.
   */
  private final Provider<Personalization.Factory> personalizationFactoryProvider;
}
