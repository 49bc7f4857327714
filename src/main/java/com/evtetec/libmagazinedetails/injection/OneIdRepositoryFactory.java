/*
 * Supplies the OneIdRepository from AlmeTroDependencies.getOneIdRepository on each get(), and
 * keeps no state beyond the component reference.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.identity.oneid.OneIdRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdRepositoryFactory implements Factory<OneIdRepository> {
  private final AlmeTroDependencies component;

  public OneIdRepositoryFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static OneIdRepositoryFactory create(AlmeTroDependencies component) {
    return new OneIdRepositoryFactory(component);
  }

  public static OneIdRepository provideOneIdRepository(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provideOneIdRepository(component);
  }
}
