package com.evtetec.torsarex.application.injection;

import android.app.Application;

import app.android.NotificationPermissions;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies NotificationPermissions, built by CourierContextModule.provideNotificationsHelper from
 * the Application. It does not build an analytics object.
 */
public final class AnalyticsFactory2 implements d_2<NotificationPermissions> {
  private final CourierContextModule module;

  private final b_2<Application> applicationProvider;

  public AnalyticsFactory2(CourierContextModule module, b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationPermissions get() {
    // The Application is fetched from its provider on each call; nothing is cached here.
    return provideAnalytics(module, applicationProvider.get());
  }

  public static AnalyticsFactory2 create(CourierContextModule module,
      b_2<Application> applicationProvider) {
    return new AnalyticsFactory2(module, applicationProvider);
  }

  public static NotificationPermissions provideAnalytics(CourierContextModule instance,
      Application application) {
    return f_2.e(instance.provideNotificationsHelper(application));
  }
}
