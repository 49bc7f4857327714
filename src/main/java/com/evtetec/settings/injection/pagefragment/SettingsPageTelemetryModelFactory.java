package com.evtetec.settings.injection.pagefragment;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import gs.f_2;

/**
 * Takes no inputs besides the module. Each get() returns whatever createFeatureContextBuilder
 * yields; SettingsPageTelemetryCourierFactory consumes this type.
 */
public final class SettingsPageTelemetryModelFactory implements gs.d_2<FeatureContextBuilder> {
  private final SettingsPageTelemetryModule module;

  public SettingsPageTelemetryModelFactory(SettingsPageTelemetryModule module) {
    this.module = module;
  }

  public static SettingsPageTelemetryModelFactory create(SettingsPageTelemetryModule module) {
    return new SettingsPageTelemetryModelFactory(module);
  }

  public static FeatureContextBuilder provideTelemetryModel(SettingsPageTelemetryModule module) {
    return f_2.e(module.createFeatureContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideTelemetryModel(module);
  }
}
