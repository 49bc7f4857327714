package com.evtetec.dependencyinjection;

/**
 * Each get() resolves the activity provider again and calls the module's
 * provideSavedStateRegistry. No instance is kept in this class.
 */
public final class SavedStateRegistryFactory implements gs.d_2<androidx.savedstate.a_2> {
  private final ActivityScopeModule module;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  public SavedStateRegistryFactory(ActivityScopeModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.savedstate.a_2 get() {
    return provideSavedStateRegistry(module, activityProvider.get());
  }

  public static SavedStateRegistryFactory create(ActivityScopeModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    return new SavedStateRegistryFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the activity.
   */
  public static androidx.savedstate.a_2 provideSavedStateRegistry(ActivityScopeModule module,
      androidx.appcompat.app.d_2 activity) {
    return gs.f_2.e(module.provideSavedStateRegistry(activity));
  }
}
