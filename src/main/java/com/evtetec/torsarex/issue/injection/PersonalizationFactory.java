/*
 * Supplies a Personalization.Factory from the module's provideDefaultPersonalizationFactory and
 * needs no other inputs; FetchPersonalizationRepositoryFactory takes this type as its only input.
 * Each get() calls the module method again, then runs Dagger's null check.
 */
package com.evtetec.torsarex.issue.injection;

import com.evtetec.prism.card.personalization.Personalization;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationFactory implements Factory<Personalization.Factory> {
  public PersonalizationFactory(FennoDexDependencyModule module) {
    this.module = module;
  }

  public static PersonalizationFactory create(FennoDexDependencyModule module) {
    return new PersonalizationFactory(module);
  }

  public static Personalization.Factory providePersonalization(FennoDexDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPersonalizationFactory());
  }

  @Override
  public Personalization.Factory get() {
    return providePersonalization(module);
  }

  private final FennoDexDependencyModule module;
}
