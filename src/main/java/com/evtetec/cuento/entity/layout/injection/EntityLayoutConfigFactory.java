/*
 * Supplies the LayoutLoader as the object returned by the dependencies' getRepository. get() and
 * the static provideConfig follow the same path, and a null from getRepository throws
 * NullPointerException from checkNotNullFromProvides.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutConfigFactory implements Factory<LayoutLoader> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutConfigFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public LayoutLoader get() {
    return provideConfig(dependencies);
  }

  public static EntityLayoutConfigFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutConfigFactory(dependencies);
  }

  public static LayoutLoader provideConfig(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getRepository());
  }
}
