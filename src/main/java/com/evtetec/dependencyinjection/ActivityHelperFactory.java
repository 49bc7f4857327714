/*
 * Supplies an ActivityHelper by passing the activity from the injected provider to
 * ActivityHelperModule.provideActivityHelper. get() resolves the activity on each call and hands
 * off to the static provideActivityHelper; create only wraps the constructor.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;

public final class ActivityHelperFactory implements dagger.internal.Factory<ActivityHelper> {
  private final ActivityHelperModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public ActivityHelperFactory(ActivityHelperModule module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityHelper get() {
    return provideActivityHelper(module, activityProvider.get());
  }

  public static ActivityHelperFactory create(ActivityHelperModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new ActivityHelperFactory(module, activityProvider);
  }

  public static ActivityHelper provideActivityHelper(ActivityHelperModule module,
      Activity activity) {
    // A null result from the module becomes a NullPointerException here rather than an injected
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityHelper(activity));
  }
}
