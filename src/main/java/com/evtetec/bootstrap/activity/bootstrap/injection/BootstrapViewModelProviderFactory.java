/*
 * Supplies the ApplicationVersionCheckService from getApplicationVersionCheckService on
 * BootstrapDependencies. BootstrapResultFactoryProvider takes a service of this type as its fourth
 * input.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;

public final class BootstrapViewModelProviderFactory implements dagger.internal.Factory<ApplicationVersionCheckService> {
  private final BootstrapDependencies module;

  public BootstrapViewModelProviderFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapViewModelProviderFactory create(BootstrapDependencies module) {
    return new BootstrapViewModelProviderFactory(module);
  }

  public static ApplicationVersionCheckService provideBootstrapViewModel(
      BootstrapDependencies module) {
    // Throws a NullPointerException if the dependencies return no service; nothing else is
    // checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getApplicationVersionCheckService());
  }

  @Override
  public ApplicationVersionCheckService get() {
    // The module is queried again on every call.
    return provideBootstrapViewModel(module);
  }
}
