package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.ColorResolver;

/**
 * Supplies a ColorResolver built from the Application. Each get() resolves the application and
 * calls the module again, without caching.
 */
public final class ApplicationAnalyticsFactory implements gs.d_2<ColorResolver> {
  private final ApplicationHelperModule module;

  private final ws.b_2<Application> applicationProvider;

  public ApplicationAnalyticsFactory(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ColorResolver get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static ApplicationAnalyticsFactory create(ApplicationHelperModule module,
      ws.b_2<Application> applicationProvider) {
    return new ApplicationAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the Application.
   */
  public static ColorResolver provideAnalytics(ApplicationHelperModule module,
      Application application) {
    return gs.f_2.e(module.provideColorResolver(application));
  }
}
