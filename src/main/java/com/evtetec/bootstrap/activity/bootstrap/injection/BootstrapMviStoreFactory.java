/*
 * Builds an MviRenderer for the bootstrap screen. get() reads the Activity and then the
 * ActivityHelper from their providers and passes both to createViewRouter on the
 * BootstrapMviModule. The static provideMviStore performs the same step for callers that already
 * hold the two values, and it rejects a null result.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.MviRenderer;

public final class BootstrapMviStoreFactory implements dagger.internal.Factory<MviRenderer> {
  private final BootstrapMviModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  private final javax.inject.Provider<ActivityHelper> helperProvider;

  public BootstrapMviStoreFactory(BootstrapMviModule module, javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<ActivityHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  public static BootstrapMviStoreFactory create(BootstrapMviModule module,
      javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<ActivityHelper> helperProvider) {
    return new BootstrapMviStoreFactory(module, activityProvider, helperProvider);
  }

  public static MviRenderer provideMviStore(BootstrapMviModule module, Activity activity,
      ActivityHelper helper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewRouter(activity, helper));
  }

  @Override
  public MviRenderer get() {
    // The argument order fixes the read order: activityProvider is called before helperProvider on
    // every get().
    return provideMviStore(module, activityProvider.get(), helperProvider.get());
  }
}
