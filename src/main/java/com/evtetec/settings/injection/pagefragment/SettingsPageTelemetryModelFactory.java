/*
 * Supplies a FeatureContextBuilder from SettingsPageTelemetryModule.createFeatureContextBuilder,
 * with no inputs other than the module. SettingsPageTelemetryCourierFactory takes this type as its
 * model. Every get() calls the module again and null-checks the result, and the factory keeps no
 * builder itself.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import dagger.internal.Preconditions;

public final class SettingsPageTelemetryModelFactory implements dagger.internal.Factory<FeatureContextBuilder> {
  private final SettingsPageTelemetryModule module;

  public SettingsPageTelemetryModelFactory(SettingsPageTelemetryModule module) {
    this.module = module;
  }

  public static SettingsPageTelemetryModelFactory create(SettingsPageTelemetryModule module) {
    return new SettingsPageTelemetryModelFactory(module);
  }

  public static FeatureContextBuilder provideTelemetryModel(SettingsPageTelemetryModule module) {
    return Preconditions.checkNotNullFromProvides(module.createFeatureContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideTelemetryModel(module);
  }
}
