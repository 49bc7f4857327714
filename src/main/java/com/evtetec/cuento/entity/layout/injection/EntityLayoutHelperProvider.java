package com.evtetec.cuento.entity.layout.injection;

import android.app.Application;

import gs.f_2;

/**
 * Builds the EntityLayoutComponent2 through createComponent from the application, activity,
 * dependencies and host arguments.
 */
public final class EntityLayoutHelperProvider implements gs.d_2<EntityLayoutComponent2> {
  private final EntityLayoutComponentProvider providers;

  private final ws.b_2<Application> applicationProvider;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  private final ws.b_2<EntityLayoutDependencies> dependenciesProvider;

  private final ws.b_2<EntityLayoutArguments> hostProvider;

  public EntityLayoutHelperProvider(EntityLayoutComponentProvider providers,
      ws.b_2<Application> applicationProvider,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider,
      ws.b_2<EntityLayoutDependencies> dependenciesProvider,
      ws.b_2<EntityLayoutArguments> hostProvider) {
    this.providers = providers;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public EntityLayoutComponent2 get() {
    // All four providers are queried on every get(), in the order application, activity,
    // dependencies, host. createComponent also runs each time, so repeated calls reuse an earlier
    // component only if the component provider does.
    return provideEntityLayoutHelper(providers, applicationProvider.get(), activityProvider.get(), dependenciesProvider.get(), hostProvider.get());
  }

  public static EntityLayoutHelperProvider create(EntityLayoutComponentProvider providers,
      ws.b_2<Application> applicationProvider,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider,
      ws.b_2<EntityLayoutDependencies> dependenciesProvider,
      ws.b_2<EntityLayoutArguments> hostProvider) {
    return new EntityLayoutHelperProvider(providers, applicationProvider, activityProvider, dependenciesProvider, hostProvider);
  }

  public static EntityLayoutComponent2 provideEntityLayoutHelper(
      EntityLayoutComponentProvider providers, Application application,
      androidx.appcompat.app.d_2 appCompatActivity, EntityLayoutDependencies dependencies,
      EntityLayoutArguments args) {
    return f_2.e(providers.createComponent(application, appCompatActivity, dependencies, args));
  }
}
