package com.evtetec.dependencyinjection;

/**
 * Each get() resolves the activity again and returns what the module's provideLifecycleOwner
 * gives. No caching happens here.
 */
public final class ViewModelStoreFactory implements gs.d_2<androidx.lifecycle.k0_2> {
  private final ActivityScopeModule module;

  private final ws.b_2<androidx.appcompat.app.d_2> activityProvider;

  public ViewModelStoreFactory(ActivityScopeModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.lifecycle.k0_2 get() {
    return provideViewModelStore(module, activityProvider.get());
  }

  public static ViewModelStoreFactory create(ActivityScopeModule module,
      ws.b_2<androidx.appcompat.app.d_2> activityProvider) {
    return new ViewModelStoreFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the activity.
   */
  public static androidx.lifecycle.k0_2 provideViewModelStore(
      ActivityScopeModule module, androidx.appcompat.app.d_2 activity) {
    return gs.f_2.e(module.provideLifecycleOwner(activity));
  }
}
