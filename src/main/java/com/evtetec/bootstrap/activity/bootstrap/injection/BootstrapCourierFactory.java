/*
 * Exposes the LaunchResultSource held by BootstrapDependencies as a dagger.internal.Factory.
 * Consumers that take a javax.inject.Provider of that type, such as
 * BootstrapResultFactoryProvider, can then receive it.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import bootstrap.LaunchResultSource;

/**
 * The LaunchResultSource comes from getBootstrapNavigationFactory on BootstrapDependencies. This
 * class adds only the dagger.internal.Preconditions.checkNotNullFromProvides step.
 */
public final class BootstrapCourierFactory implements dagger.internal.Factory<LaunchResultSource> {
  private final BootstrapDependencies module;

  public BootstrapCourierFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapCourierFactory create(BootstrapDependencies module) {
    return new BootstrapCourierFactory(module);
  }

  public static LaunchResultSource provideBootstrapConfig(BootstrapDependencies module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getBootstrapNavigationFactory());
  }

  @Override
  public LaunchResultSource get() {
    // Calls getBootstrapNavigationFactory again on every get(). This class caches nothing.
    return provideBootstrapConfig(module);
  }
}
