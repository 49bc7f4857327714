package com.evtetec.dependencyinjection;

import android.app.Activity;

import app.android.ThemedColorResolver;

/**
 * Supplies a ThemedColorResolver for an Activity. Nothing is cached here, so each get() resolves
 * the activity and calls the module again.
 */
public final class ActivityServiceFactory implements gs.d_2<ThemedColorResolver> {
  private final ActivityHelperModule module;

  private final ws.b_2<Activity> activityProvider;

  public ActivityServiceFactory(ActivityHelperModule module, ws.b_2<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThemedColorResolver get() {
    return provideActivityService(module, activityProvider.get());
  }

  public static ActivityServiceFactory create(ActivityHelperModule module,
      ws.b_2<Activity> activityProvider) {
    return new ActivityServiceFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the Activity.
   */
  public static ThemedColorResolver provideActivityService(ActivityHelperModule module,
      Activity activity) {
    return gs.f_2.e(module.provideActivityStringResolver(activity));
  }
}
