/*
 * Each get fetches the AlmeTroEntityActivity from its provider and passes it, with the stored
 * module, to the static provideLayout. provideLayout returns the module's result only when it is
 * not null. MagazineFeedLayoutFactory does the same for a fragment.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Derives EntityLayoutArguments from the AlmeTroEntityActivity instance via
 * module.provideEntityLayoutActivityModule.
 */
public final class AlmeTroEntityActivityLayoutFactory implements Factory<EntityLayoutArguments> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * Queried on every get; the arguments are derived again from whatever activity it returns, and
   * this class keeps neither.
   */
  private final Provider<AlmeTroEntityActivity> activityProvider;

  public AlmeTroEntityActivityLayoutFactory(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<AlmeTroEntityActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AlmeTroEntityActivityLayoutFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<AlmeTroEntityActivity> activityProvider) {
    return new AlmeTroEntityActivityLayoutFactory(module, activityProvider);
  }

  public static EntityLayoutArguments provideLayout(
      AlmeTroEntityActivityDependenciesModule module,
      AlmeTroEntityActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when provideEntityLayoutActivityModule
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutActivityModule(activity));
  }

  @Override
  public EntityLayoutArguments get() {
    return provideLayout(module, activityProvider.get());
  }
}
