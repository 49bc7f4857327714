/*
 * Supplies a ThemedDrawableResolver for an Activity by passing the activity from the injected
 * provider to ActivityHelperModule.provideActivityResourceHelper. get() resolves the activity on
 * every call and hands off to the static provideActivityDependency, so the static method can also
 * be called directly with a ready activity.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import app.android.ThemedDrawableResolver;

public final class ActivityDependencyFactory implements dagger.internal.Factory<ThemedDrawableResolver> {
  private final ActivityHelperModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public ActivityDependencyFactory(ActivityHelperModule module,
      javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThemedDrawableResolver get() {
    return provideActivityDependency(module, activityProvider.get());
  }

  public static ActivityDependencyFactory create(ActivityHelperModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new ActivityDependencyFactory(module, activityProvider);
  }

  public static ThemedDrawableResolver provideActivityDependency(ActivityHelperModule module,
      Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // binding never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityResourceHelper(activity));
  }
}
