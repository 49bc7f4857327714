/*
 * Supplies a String for the bootstrap screen. It reads the Activity from its provider and passes
 * it to getAppLinkData on the BootstrapMviModule.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.app.Activity;

public final class BootstrapActivityIdFactory implements dagger.internal.Factory<String> {
  private final BootstrapMviModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public BootstrapActivityIdFactory(BootstrapMviModule module,
      javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static BootstrapActivityIdFactory create(BootstrapMviModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new BootstrapActivityIdFactory(module, activityProvider);
  }

  /**
   * The value is returned straight from the module, without the dagger.internal.Preconditions.checkNotNullFromProvides step that every other
   * factory here applies.
   */
  public static String provideActivityId(BootstrapMviModule module, Activity activity) {
    // A null from getAppLinkData therefore reaches callers of get() unchanged, including any
    // factory that takes a Provider<String>.
    return module.getAppLinkData(activity);
  }

  @Override
  public String get() {
    // The Activity provider is read again on every call.
    return provideActivityId(module, activityProvider.get());
  }
}
