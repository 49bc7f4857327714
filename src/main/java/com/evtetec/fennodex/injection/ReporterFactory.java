/*
 * Exposes the TelemetryProgressPercentMilestone held by FennoDexDependencies, reading
 * getTelemetryProgressPercentMilestone on every get() through the static proxy.
 */
package com.evtetec.fennodex.injection;

import app.fennodex.telemetry.TelemetryProgressPercentMilestone;

public final class ReporterFactory implements dagger.internal.Factory<TelemetryProgressPercentMilestone> {
  private final FennoDexDependencies component;

  /**
   * Keeps the component; no value is fetched until get().
   */
  public ReporterFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public TelemetryProgressPercentMilestone get() {
    return proxyProvideReporter(component);
  }

  public static ReporterFactory create(FennoDexDependencies component) {
    return new ReporterFactory(component);
  }

  public static TelemetryProgressPercentMilestone proxyProvideReporter(
      FennoDexDependencies instance) {
    // NullPointerException if the component returns null, so callers never see null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getTelemetryProgressPercentMilestone());
  }
}
