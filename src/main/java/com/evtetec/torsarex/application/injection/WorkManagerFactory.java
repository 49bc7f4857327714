package com.evtetec.torsarex.application.injection;

import android.app.Application;
import androidx.work.s_2;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies androidx.work.s_2 from WorkManagerModule.provideWorkManager, which needs the
 * Application.
 */
public final class WorkManagerFactory implements d_2<s_2> {
  private final WorkManagerModule module;

  private final b_2<Application> applicationProvider;

  public WorkManagerFactory(WorkManagerModule module, b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public s_2 get() {
    // The Application is read from its provider on each get().
    return provideWorkManager(module, applicationProvider.get());
  }

  public static WorkManagerFactory create(WorkManagerModule module,
      b_2<Application> applicationProvider) {
    return new WorkManagerFactory(module, applicationProvider);
  }

  public static s_2 provideWorkManager(WorkManagerModule instance,
      Application application) {
    return f_2.e(instance.provideWorkManager(application));
  }
}
