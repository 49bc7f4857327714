/*
 * Supplies the CardImageSource that EntityLayoutDependencies returns from
 * getNavigationPersonalizationRepository. get() passes the held dependencies to the static method,
 * which performs the only lookup.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.CardImageSource;

import dagger.internal.Preconditions;

public final class PersonalizationSyncProvider implements dagger.internal.Factory<CardImageSource> {
  private final EntityLayoutDependencies dependencies;

  public PersonalizationSyncProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public CardImageSource get() {
    return providePersonalizationSync(dependencies);
  }

  public static PersonalizationSyncProvider create(EntityLayoutDependencies dependencies) {
    return new PersonalizationSyncProvider(dependencies);
  }

  public static CardImageSource providePersonalizationSync(EntityLayoutDependencies dependencies) {
    // A null from the getter throws NullPointerException, so a missing source fails when the
    // factory is asked rather than later.
    return Preconditions.checkNotNullFromProvides(dependencies.getNavigationPersonalizationRepository());
  }
}
