/*
 * Supplies a ThemedColorResolver for an Activity. The activity from the provider is passed to
 * ActivityHelperModule.provideActivityStringResolver, and get() resolves the activity again on
 * each call before handing off to the static provideActivityService.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import app.android.ThemedColorResolver;

public final class ActivityServiceFactory implements dagger.internal.Factory<ThemedColorResolver> {
  private final ActivityHelperModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public ActivityServiceFactory(ActivityHelperModule module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThemedColorResolver get() {
    return provideActivityService(module, activityProvider.get());
  }

  public static ActivityServiceFactory create(ActivityHelperModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new ActivityServiceFactory(module, activityProvider);
  }

  public static ThemedColorResolver provideActivityService(ActivityHelperModule module,
      Activity activity) {
    // The module method is provideActivityStringResolver, yet its result is typed
    // ThemedColorResolver. checkNotNullFromProvides throws if it is null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityStringResolver(activity));
  }
}
