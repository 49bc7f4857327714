package com.evtetec.bootstrap.activity.bootstrap.injection;

/**
 * Supplies the hs.a_2 from getPopulateProgressInMemoryCache. BootstrapResultFactoryProvider takes
 * it as its fifth input.
 */
public final class BootstrapSchedulerFactory implements gs.d_2<hs.a_2> {
  private final BootstrapDependencies module;

  public BootstrapSchedulerFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapSchedulerFactory create(BootstrapDependencies module) {
    return new BootstrapSchedulerFactory(module);
  }

  public static hs.a_2 provideScheduler(BootstrapDependencies module) {
    return gs.f_2.e(module.getPopulateProgressInMemoryCache());
  }

  @Override
  public hs.a_2 get() {
    return provideScheduler(module);
  }
}
