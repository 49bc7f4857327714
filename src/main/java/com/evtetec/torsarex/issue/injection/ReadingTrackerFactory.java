/*
 * Each get() calls the module's provideTelemetryProgressPercentMilestone again and returns its
 * result once Dagger's null check passes; any reuse of one instance across calls is up to the
 * module.
 */
package com.evtetec.torsarex.issue.injection;

import app.fennodex.telemetry.TelemetryProgressPercentMilestone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TelemetryProgressPercentMilestone and needs no inputs. FennoDexComponentFactory
 * receives it as readingTrackerProvider.
 */
public final class ReadingTrackerFactory implements
    Factory<TelemetryProgressPercentMilestone> {
  public ReadingTrackerFactory(FennoDexDependencyModule module) {
    this.module = module;
  }

  public static ReadingTrackerFactory create(FennoDexDependencyModule module) {
    return new ReadingTrackerFactory(module);
  }

  public static TelemetryProgressPercentMilestone provideReadingTracker(
      FennoDexDependencyModule instance) {
    // A null return throws NullPointerException here rather than reaching the component that
    // consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryProgressPercentMilestone());
  }

  @Override
  public TelemetryProgressPercentMilestone get() {
    return provideReadingTracker(module);
  }

  private final FennoDexDependencyModule module;
}
