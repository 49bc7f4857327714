/*
 * Supplies a DownloadPreferenceStore from
 * AlmeTroDependencies.getDownloadSettingsPreferenceRepository on each get().
 * AlmeTroResultFactoryProvider takes this same type as its resource dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import app.content2.DownloadPreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroAnalyticsFactory implements Factory<DownloadPreferenceStore> {
  private final AlmeTroDependencies component;

  public AlmeTroAnalyticsFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroAnalyticsFactory create(AlmeTroDependencies component) {
    return new AlmeTroAnalyticsFactory(component);
  }

  public static DownloadPreferenceStore provideAnalytics(AlmeTroDependencies component) {
    // A null from the component fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getDownloadSettingsPreferenceRepository());
  }

  @Override
  public DownloadPreferenceStore get() {
    return provideAnalytics(component);
  }
}
