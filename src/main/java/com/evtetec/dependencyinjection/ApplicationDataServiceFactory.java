package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.LayoutResources;

/**
 * Supplies LayoutResources built from the Application. Each get() resolves the application and
 * calls the module again, with nothing kept in between.
 */
public final class ApplicationDataServiceFactory implements gs.d_2<LayoutResources> {
  private final ApplicationHelperModule module;

  private final ws.b_2<Application> applicationProvider;

  public ApplicationDataServiceFactory(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LayoutResources get() {
    return provideDataService(module, applicationProvider.get());
  }

  public static ApplicationDataServiceFactory create(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    return new ApplicationDataServiceFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the Application.
   */
  public static LayoutResources provideDataService(ApplicationHelperModule module,
      Application application) {
    return gs.f_2.e(module.provideLayoutResources(application));
  }
}
