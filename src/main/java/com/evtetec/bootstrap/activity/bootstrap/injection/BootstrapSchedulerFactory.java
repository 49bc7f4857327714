/*
 * Supplies the io.reactivex.Completable returned by getPopulateProgressInMemoryCache on
 * BootstrapDependencies. Both get() and provideScheduler call the module and reject null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

/**
 * Supplies the io.reactivex.Completable from getPopulateProgressInMemoryCache. BootstrapResultFactoryProvider takes
 * it as its fifth input.
 */
public final class BootstrapSchedulerFactory implements dagger.internal.Factory<io.reactivex.Completable> {
  private final BootstrapDependencies module;

  public BootstrapSchedulerFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapSchedulerFactory create(BootstrapDependencies module) {
    return new BootstrapSchedulerFactory(module);
  }

  public static io.reactivex.Completable provideScheduler(BootstrapDependencies module) {
    // This class only returns the Completable and never subscribes to it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getPopulateProgressInMemoryCache());
  }

  @Override
  public io.reactivex.Completable get() {
    // The module is queried again on every call.
    return provideScheduler(module);
  }
}
