package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;

/**
 * Builds the ActivityHelper2 for an MviToolbarActivity. No instance is kept, so every get()
 * resolves the activity again and asks MenuModule for a new result.
 */
public final class MviToolbarActivityHelperFactory implements dagger.internal.Factory<ActivityHelper2> {
  private final MenuModule module;

  private final javax.inject.Provider<MviToolbarActivity<?>> activityProvider;

  public MviToolbarActivityHelperFactory(MenuModule module,
      javax.inject.Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityHelper2 get() {
    return provideActivityHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityHelperFactory create(MenuModule module,
      javax.inject.Provider<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityHelperFactory(module, activityProvider);
  }

  /**
   * Static so a caller that already holds the activity can get the helper without a factory
   * instance.
   */
  public static ActivityHelper2 provideActivityHelper(MenuModule module,
      MviToolbarActivity<?> activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideToolbarActivityHelper(activity));
  }
}
