/*
 * Produces the FennoDexContext.Builder type that CourierFactory and ResultFactoryProvider take as
 * input: get() resolves an AppCompatActivity and three Strings, and the static proxy hands them to
 * FennoDexTelemetryModule.provideFennoDexContextBuilder, rejecting a null result.
 */
package com.evtetec.fennodex.injection;

import app.fennodex.telemetry.FennoDexContext;

/**
 * Builds an FennoDexContext.Builder from the module, one activity and three strings. No result
 * is kept, so every get() call asks the module again.
 */
public final class TelemetryTrackerFactory implements dagger.internal.Factory<FennoDexContext.Builder> {
  private final FennoDexTelemetryModule module;

  /**
   * Typed AppCompatActivity, narrower than the FragmentActivity that FennoDexViewModelFactory
   * takes.
   */
  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  /**
   * First String, passed on as telemetryOrientation.
   */
  private final javax.inject.Provider<String> stringProvider;

  /**
   * Second String, passed on as telemetryTheme.
   */
  private final javax.inject.Provider<String> stringProvider2;

  /**
   * Third String, passed on as magId; all three share the String type, so only constructor order
   * keeps them apart and a swap would still compile.
   */
  private final javax.inject.Provider<String> stringProvider3;

  public TelemetryTrackerFactory(
      FennoDexTelemetryModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      javax.inject.Provider<String> stringProvider,
      javax.inject.Provider<String> stringProvider2,
      javax.inject.Provider<String> stringProvider3) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
  }

  @Override
  public FennoDexContext.Builder get() {
    // The activity is read first, then the strings in field order; a throw from any provider stops
    // the call before the module runs.
    return proxyProvideTelemetryTracker(
        module, activityProvider.get(), stringProvider.get(), stringProvider2.get(), stringProvider3.get());
  }

  public static TelemetryTrackerFactory create(
      FennoDexTelemetryModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      javax.inject.Provider<String> stringProvider,
      javax.inject.Provider<String> stringProvider2,
      javax.inject.Provider<String> stringProvider3) {
    return new TelemetryTrackerFactory(module, activityProvider, stringProvider, stringProvider2, stringProvider3);
  }

  public static FennoDexContext.Builder proxyProvideTelemetryTracker(
      FennoDexTelemetryModule instance,
      androidx.appcompat.app.AppCompatActivity activity,
      String telemetryOrientation,
      String telemetryTheme,
      String magId) {
    // NullPointerException if provideFennoDexContextBuilder returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexContextBuilder(
            activity,
            telemetryOrientation,
            telemetryTheme,
            magId));
  }
}
