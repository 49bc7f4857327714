package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.IntegerResources;

/**
 * Supplies IntegerResources built from the Application. Each get() resolves the application and
 * calls the module again, with nothing kept in between.
 */
public final class ApplicationServiceFactory implements gs.d_2<IntegerResources> {
  private final ApplicationHelperModule module;

  private final ws.b_2<Application> applicationProvider;

  public ApplicationServiceFactory(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegerResources get() {
    return provideApplicationService(module, applicationProvider.get());
  }

  public static ApplicationServiceFactory create(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the Application.
   */
  public static IntegerResources provideApplicationService(
      ApplicationHelperModule module, Application application) {
    return gs.f_2.e(module.provideIntegerResources(application));
  }
}
