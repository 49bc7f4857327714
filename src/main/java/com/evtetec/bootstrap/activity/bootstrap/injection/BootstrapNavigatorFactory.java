/*
 * Supplies the BreadcrumbListener from getBreadCrumber on BootstrapDependencies.
 * BootstrapViewModelHolderFactory takes a value of this type as its last input.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class BootstrapNavigatorFactory implements dagger.internal.Factory<BreadcrumbListener> {
  private final BootstrapDependencies module;

  public BootstrapNavigatorFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapNavigatorFactory create(BootstrapDependencies module) {
    return new BootstrapNavigatorFactory(module);
  }

  public static BreadcrumbListener provideNavigator(BootstrapDependencies module) {
    // Throws a NullPointerException when getBreadCrumber returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    // Calls the module again on each call.
    return provideNavigator(module);
  }
}
