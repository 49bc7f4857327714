/*
 * Creates the EntityLayoutComponent2 for one layout screen by handing the Application, the
 * AppCompatActivity, the layout dependencies and the layout arguments to
 * EntityLayoutComponentProvider.createComponent. Each input is held as a javax.inject.Provider and
 * resolved only when get() runs, so the activity and arguments current at that moment are used.
 * Nothing is cached: every get() asks createComponent again, and any reuse of the component is up
 * to the caller.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.app.Application;

import dagger.internal.Preconditions;

public final class EntityLayoutHelperProvider implements dagger.internal.Factory<EntityLayoutComponent2> {
  /**
   * This is held directly rather than through a Provider, so the same instance builds the
   * component on every get().
   */
  private final EntityLayoutComponentProvider providers;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  private final javax.inject.Provider<EntityLayoutDependencies> dependenciesProvider;

  private final javax.inject.Provider<EntityLayoutArguments> hostProvider;

  public EntityLayoutHelperProvider(EntityLayoutComponentProvider providers,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      javax.inject.Provider<EntityLayoutDependencies> dependenciesProvider,
      javax.inject.Provider<EntityLayoutArguments> hostProvider) {
    this.providers = providers;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public EntityLayoutComponent2 get() {
    // Providers are resolved left to right, application first and arguments last. A provider that
    // throws stops the call before createComponent runs.
    return provideEntityLayoutHelper(providers, applicationProvider.get(), activityProvider.get(), dependenciesProvider.get(), hostProvider.get());
  }

  public static EntityLayoutHelperProvider create(EntityLayoutComponentProvider providers,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      javax.inject.Provider<EntityLayoutDependencies> dependenciesProvider,
      javax.inject.Provider<EntityLayoutArguments> hostProvider) {
    return new EntityLayoutHelperProvider(providers, applicationProvider, activityProvider, dependenciesProvider, hostProvider);
  }

  public static EntityLayoutComponent2 provideEntityLayoutHelper(
      EntityLayoutComponentProvider providers, Application application,
      androidx.appcompat.app.AppCompatActivity appCompatActivity, EntityLayoutDependencies dependencies,
      EntityLayoutArguments args) {
    // A null component from createComponent raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(providers.createComponent(application, appCompatActivity, dependencies, args));
  }
}
