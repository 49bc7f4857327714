package com.evtetec.search.libsearch.entity.injection;

import app.fragment.viewmodel.BreadcrumbListener;

/**
 * Exposes the breadcrumb listener taken from EntityDependencies. Each get() reads it from the
 * dependencies again, and no copy is kept here.
 */
public final class EntityDepsFirstFactory implements dagger.internal.Factory<BreadcrumbListener> {
  private final EntityDependencies dependencies;

  public EntityDepsFirstFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityDepsFirstFactory create(EntityDependencies dependencies) {
    return new EntityDepsFirstFactory(dependencies);
  }

  public static BreadcrumbListener provideFirstDep(EntityDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideFirstDep(dependencies)  ;
  }
}
