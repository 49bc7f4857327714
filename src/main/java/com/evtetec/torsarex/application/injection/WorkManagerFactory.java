/*
 * Dagger factory for androidx WorkManager. get() resolves the Application on each call and
 * forwards it with the module to the static provideWorkManager, which can also be called directly
 * with an Application in hand.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies androidx.work.WorkManager from WorkManagerModule.provideWorkManager, which needs the
 * Application.
 */
public final class WorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Application> applicationProvider;

  public WorkManagerFactory(WorkManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // The Application is resolved only when a WorkManager is requested, not at construction.
    return provideWorkManager(module, applicationProvider.get());
  }

  public static WorkManagerFactory create(WorkManagerModule module,
      Provider<Application> applicationProvider) {
    return new WorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager provideWorkManager(WorkManagerModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(application));
  }
}
