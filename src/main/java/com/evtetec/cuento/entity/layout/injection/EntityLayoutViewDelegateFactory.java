/*
 * Supplies the EntityLayoutConfiguration from the dependencies' getConfiguration, although the
 * class and method are named for a view delegate. get() and the static provideViewDelegate follow
 * the same path and read the dependencies anew each time. A null configuration throws
 * NullPointerException from checkNotNullFromProvides.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutViewDelegateFactory implements Factory<EntityLayoutConfiguration> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutViewDelegateFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntityLayoutConfiguration get() {
    return provideViewDelegate(dependencies);
  }

  public static EntityLayoutViewDelegateFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutViewDelegateFactory(dependencies);
  }

  public static EntityLayoutConfiguration provideViewDelegate(
      EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getConfiguration());
  }
}
