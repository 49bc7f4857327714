/*
 * Supplies an Intent by passing the Activity from its Provider to
 * ActivityIntentHelper.getActivityIntent; the Activity is looked up at each get(), never at
 * construction.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityIntentProvider implements Factory<Intent> {
  private final ActivityIntentHelper module;

  private final Provider<Activity> activityProvider;

  public ActivityIntentProvider(ActivityIntentHelper module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityIntentProvider create(ActivityIntentHelper module,
      Provider<Activity> activityProvider) {
    return new ActivityIntentProvider(module, activityProvider);
  }

  /**
   * If getActivityIntent returns null, checkNotNullFromProvides throws NullPointerException here
   * instead of letting the null reach the injection site.
   */
  public static Intent provide(ActivityIntentHelper instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityIntent(activity));
  }

  @Override
  public Intent get() {
    return provide(module, activityProvider.get());
  }
}
