/*
 * Supplies the Personalization.Factory returned by getDefaultPersonalizationFactory on
 * EntityLayoutDependencies. get() and the static method share one lookup path, with no caching in
 * between.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.prism.card.personalization.Personalization;

import dagger.internal.Preconditions;

public final class PersonalizationCardProvider implements dagger.internal.Factory<Personalization.Factory> {
  /**
   * This is fixed at construction, so every get() queries this same dependencies object.
   */
  private final EntityLayoutDependencies dependencies;

  public PersonalizationCardProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Personalization.Factory get() {
    return providePersonalizationCard(dependencies);
  }

  public static PersonalizationCardProvider create(EntityLayoutDependencies dependencies) {
    return new PersonalizationCardProvider(dependencies);
  }

  public static Personalization.Factory providePersonalizationCard(
      EntityLayoutDependencies dependencies) {
    // A null factory from the getter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dependencies.getDefaultPersonalizationFactory());
  }
}
