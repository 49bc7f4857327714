/*
 * Dagger factory for Personalization.Factory that needs nothing but the module. get() calls
 * providePersonalizationFactory, and a null result throws NullPointerException. Its output is the
 * type that FetchPersonalizationRepositoryFactory consumes through its personalization provider.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prism.card.personalization.Personalization;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationProviderFactory implements Factory<Personalization.Factory> {
  private final GarrazoDependencyModule module;

  public PersonalizationProviderFactory(GarrazoDependencyModule module) {
    this.module = module;
  }

  public static PersonalizationProviderFactory create(GarrazoDependencyModule module) {
    return new PersonalizationProviderFactory(module);
  }

  public static Personalization.Factory providePersonalizationProvider(GarrazoDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationFactory());
  }

  @Override
  public Personalization.Factory get() {
    return providePersonalizationProvider(module);
  }
}
