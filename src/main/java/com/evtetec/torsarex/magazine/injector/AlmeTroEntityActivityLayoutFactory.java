package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives EntityLayoutArguments from the AlmeTroEntityActivity instance via
 * module.provideEntityLayoutActivityModule.
 */
public final class AlmeTroEntityActivityLayoutFactory implements d_2<EntityLayoutArguments> {
  private final AlmeTroEntityActivityDependenciesModule module;

  private final b_2<AlmeTroEntityActivity> activityProvider;

  public AlmeTroEntityActivityLayoutFactory(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<AlmeTroEntityActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AlmeTroEntityActivityLayoutFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<AlmeTroEntityActivity> activityProvider) {
    return new AlmeTroEntityActivityLayoutFactory(module, activityProvider);
  }

  public static EntityLayoutArguments provideLayout(
      AlmeTroEntityActivityDependenciesModule module,
      AlmeTroEntityActivity activity) {
    return f_2.e(module.provideEntityLayoutActivityModule(activity));
  }

  @Override
  public EntityLayoutArguments get() {
    // Reads the activity provider on each call, so the arguments are built from whatever activity
    // it yields at that moment.
    return provideLayout(module, activityProvider.get());
  }
}
