/*
 * Supplies the AnalyticsTracker as the object getShareApplicationData returns from the
 * dependencies, so the tracker binding follows that getter rather than one named for a tracker.
 * Each get() reads the getter again, and a null value throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutTrackerFactory implements Factory<AnalyticsTracker> {
  private final EntityLayoutDependencies dependencies;

  public EntityLayoutTrackerFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public AnalyticsTracker get() {
    return provideTracker(dependencies);
  }

  public static EntityLayoutTrackerFactory create(EntityLayoutDependencies dependencies) {
    return new EntityLayoutTrackerFactory(dependencies);
  }

  public static AnalyticsTracker provideTracker(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getShareApplicationData());
  }
}
