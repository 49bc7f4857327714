/*
 * Exposes the OneIdRepository from EntityLayoutDependencies as a Dagger Factory. Each get() calls
 * getOneIdRepository anew, and checkNotNullFromProvides throws NullPointerException if it returns
 * null.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdRepositoryProvider implements Factory<OneIdRepository> {
  private final EntityLayoutDependencies dependencies;

  public OneIdRepositoryProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static OneIdRepositoryProvider create(EntityLayoutDependencies dependencies) {
    return new OneIdRepositoryProvider(dependencies);
  }

  /**
   * Static, so a caller that already holds the dependencies can obtain the repository without
   * creating this factory.
   */
  public static OneIdRepository provide(EntityLayoutDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provide(dependencies);
  }
}
