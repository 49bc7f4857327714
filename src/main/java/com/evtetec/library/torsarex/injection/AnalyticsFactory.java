package com.evtetec.library.torsarex.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import gs.d_2;
import gs.f_2;

public final class AnalyticsFactory implements d_2<BreadcrumbListener> {
  private final LibraryDependencies services;

  public AnalyticsFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static AnalyticsFactory create(LibraryDependencies services) {
    return new AnalyticsFactory(services);
  }

  /**
   * BreadcrumbListener comes from the services' breadcrumber. LibraryPresenterFactory receives it
   * through the field named analyticsProvider.
   */
  public static BreadcrumbListener provideAnalytics(LibraryDependencies services) {
    return f_2.e(services.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return AnalyticsFactory.provideAnalytics(services);
  }
}
