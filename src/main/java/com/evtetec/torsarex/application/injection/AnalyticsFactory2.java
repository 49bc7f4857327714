/*
 * Supplies NotificationPermissions to Dagger by handing the Application to
 * CourierContextModule.provideNotificationsHelper. get() resolves the Application provider on
 * every call, then delegates to the static provideAnalytics.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import app.android.NotificationPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory2 implements Factory<NotificationPermissions> {
  private final CourierContextModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsFactory2(CourierContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationPermissions get() {
    // Nothing is cached, so each get() asks the provider again and calls the module again.
    return provideAnalytics(module, applicationProvider.get());
  }

  public static AnalyticsFactory2 create(CourierContextModule module,
      Provider<Application> applicationProvider) {
    return new AnalyticsFactory2(module, applicationProvider);
  }

  public static NotificationPermissions provideAnalytics(CourierContextModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsHelper(application));
  }
}
