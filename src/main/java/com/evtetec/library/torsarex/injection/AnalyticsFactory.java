/*
 * Supplies the BreadcrumbListener that a LibraryDependencies instance holds, reading it through
 * getBreadCrumber on every get call and rejecting a null result.
 */
package com.evtetec.library.torsarex.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<BreadcrumbListener> {
  private final LibraryDependencies services;

  public AnalyticsFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static AnalyticsFactory create(LibraryDependencies services) {
    return new AnalyticsFactory(services);
  }

  public static BreadcrumbListener provideAnalytics(LibraryDependencies services) {
    // checkNotNullFromProvides throws NullPointerException if getBreadCrumber returns null, so
    // injection fails here rather than later.
    return Preconditions.checkNotNullFromProvides(services.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return AnalyticsFactory.provideAnalytics(services);
  }
}
