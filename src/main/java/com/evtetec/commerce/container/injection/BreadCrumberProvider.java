package com.evtetec.commerce.container.injection;

import app.breadcrumb.BreadCrumber;

/**
 * Hands out the BreadCrumber taken from the container dependencies.
 */
public final class BreadCrumberProvider implements dagger.internal.Factory<BreadCrumber> {
  private final CommerceContainerDependencies dependencies;

  public BreadCrumberProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public BreadCrumber get() {
    // Calls the dependencies on every get; no copy is held.
    return provideBreadCrumber(dependencies);
  }

  public static BreadCrumberProvider create(CommerceContainerDependencies dependencies) {
    return new BreadCrumberProvider(dependencies);
  }

  public static BreadCrumber provideBreadCrumber(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
