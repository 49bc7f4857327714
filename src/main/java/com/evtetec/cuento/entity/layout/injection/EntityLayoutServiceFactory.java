/*
 * Supplies the BreadcrumbListener by reading getBreadCrumber from the dependencies on each get(),
 * with nothing cached between calls. A null listener throws NullPointerException from
 * checkNotNullFromProvides rather than being injected.
 */
package com.evtetec.cuento.entity.layout.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutServiceFactory implements Factory<BreadcrumbListener> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutServiceFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public BreadcrumbListener get() {
    return provideService(dependencies);
  }

  public static EntityLayoutServiceFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutServiceFactory(dependencies);
  }

  public static BreadcrumbListener provideService(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBreadCrumber());
  }
}
