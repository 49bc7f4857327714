/*
 * Supplies the BreadcrumbListener by calling getBreadCrumber on the container dependencies on
 * every get call. The factory keeps no result of its own, and a null value throws
 * NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class BreadCrumberProvider implements dagger.internal.Factory<BreadcrumbListener> {
  /**
   * Fixed at construction; every get call reads through this same object.
   */
  private final CommerceContainerDependencies dependencies;

  public BreadCrumberProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public BreadcrumbListener get() {
    return provideBreadCrumber(dependencies);
  }

  public static BreadCrumberProvider create(CommerceContainerDependencies dependencies) {
    return new BreadCrumberProvider(dependencies);
  }

  public static BreadcrumbListener provideBreadCrumber(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
