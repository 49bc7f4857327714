/*
 * Supplies the DownloadService from AlmeTroDependencies.getDigitalIssueDownloadService on each
 * get(). AlmeTroResultFactoryProvider takes this type as its preferences dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import app.issue.DownloadService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroPreferencesFactory implements Factory<DownloadService> {
  private final AlmeTroDependencies component;

  public AlmeTroPreferencesFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroPreferencesFactory create(AlmeTroDependencies component) {
    return new AlmeTroPreferencesFactory(component);
  }

  public static DownloadService providePreferences(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getDigitalIssueDownloadService());
  }

  @Override
  public DownloadService get() {
    return providePreferences(component);
  }
}
