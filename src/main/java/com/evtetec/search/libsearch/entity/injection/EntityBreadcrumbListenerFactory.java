/*
 * Exposes the BreadcrumbListener that EntityDependencies returns from getBreadCrumber as an
 * injectable binding, and get reads it from the same dependencies instance on each call.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class EntityBreadcrumbListenerFactory implements dagger.internal.Factory<BreadcrumbListener> {
  private final EntityDependencies dependencies;

  public EntityBreadcrumbListenerFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityBreadcrumbListenerFactory create(EntityDependencies dependencies) {
    return new EntityBreadcrumbListenerFactory(dependencies);
  }

  public static BreadcrumbListener provideBreadcrumbListener(EntityDependencies instance) {
    // A null from getBreadCrumber makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideBreadcrumbListener(dependencies)  ;
  }
}
