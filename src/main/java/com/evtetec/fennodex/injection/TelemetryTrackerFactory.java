package com.evtetec.fennodex.injection;

import app.fennodex.telemetry.FennoDexContext;

/**
 * Builds an FennoDexContext.Builder from the module, one activity and three strings. No result
 * is kept, so every get() call asks the module again.
 */
public final class TelemetryTrackerFactory implements gs.d_2<FennoDexContext.Builder> {
  private final FennoDexTelemetryModule module;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  private final ws.b_2<String> stringProvider;

  private final ws.b_2<String> stringProvider2;

  private final ws.b_2<String> stringProvider3;

  public TelemetryTrackerFactory(
      FennoDexTelemetryModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider,
      ws.b_2<String> stringProvider,
      ws.b_2<String> stringProvider2,
      ws.b_2<String> stringProvider3) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
  }

  @Override
  public FennoDexContext.Builder get() {
    // The three String providers are matched by position only: the first becomes
    // telemetryOrientation, the second telemetryTheme and the third magId. Reordering them still
    // compiles but mixes the values.
    return proxyProvideTelemetryTracker(
        module, activityProvider.get(), stringProvider.get(), stringProvider2.get(), stringProvider3.get());
  }

  public static TelemetryTrackerFactory create(
      FennoDexTelemetryModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider,
      ws.b_2<String> stringProvider,
      ws.b_2<String> stringProvider2,
      ws.b_2<String> stringProvider3) {
    return new TelemetryTrackerFactory(module, activityProvider, stringProvider, stringProvider2, stringProvider3);
  }

  public static FennoDexContext.Builder proxyProvideTelemetryTracker(
      FennoDexTelemetryModule instance,
      androidx.appcompat.app.d_2 activity,
      String telemetryOrientation,
      String telemetryTheme,
      String magId) {
    return gs.f_2.e(
        instance.provideFennoDexContextBuilder(
            activity,
            telemetryOrientation,
            telemetryTheme,
            magId));
  }
}
