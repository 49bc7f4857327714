/*
 * Builds FullscreenVideoPlayerViewHelpers from a DialogHelper and an ActivityHelper: get()
 * resolves both providers, in that order, and hands them to the module's createViewHelpers. A null
 * result from the module becomes a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FullscreenControllerFactory implements Factory<FullscreenVideoPlayerViewHelpers> {
  private final FullscreenVideoPlayerViewModule module;

  /**
   * Yields the DialogHelper, which is passed as the first argument of createViewHelpers.
   */
  private final Provider<DialogHelper> activityProvider;

  private final Provider<ActivityHelper> helperProvider;

  public FullscreenControllerFactory(FullscreenVideoPlayerViewModule module,
      Provider<DialogHelper> activityProvider, Provider<ActivityHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  public static FullscreenControllerFactory create(FullscreenVideoPlayerViewModule module,
      Provider<DialogHelper> activityProvider, Provider<ActivityHelper> helperProvider) {
    return new FullscreenControllerFactory(module, activityProvider, helperProvider);
  }

  public static FullscreenVideoPlayerViewHelpers provideFullscreenController(
      FullscreenVideoPlayerViewModule module, DialogHelper activity, ActivityHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.createViewHelpers(activity, helper));
  }

  @Override
  public FullscreenVideoPlayerViewHelpers get() {
    // Java evaluates arguments left to right, so the DialogHelper provider is queried before the
    // ActivityHelper provider; if the first throws, the second is never called.
    return provideFullscreenController(module, activityProvider.get(), helperProvider.get());
  }
}
