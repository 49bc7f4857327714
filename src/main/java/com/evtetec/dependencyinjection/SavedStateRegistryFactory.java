/*
 * Supplies the androidx SavedStateRegistry of an AppCompatActivity by passing the activity from
 * the provider to ActivityScopeModule.provideSavedStateRegistry. get() resolves the activity on
 * each call and hands off to the static provideSavedStateRegistry.
 */
package com.evtetec.dependencyinjection;

public final class SavedStateRegistryFactory implements dagger.internal.Factory<androidx.savedstate.SavedStateRegistry> {
  private final ActivityScopeModule module;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public SavedStateRegistryFactory(ActivityScopeModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.savedstate.SavedStateRegistry get() {
    return provideSavedStateRegistry(module, activityProvider.get());
  }

  public static SavedStateRegistryFactory create(ActivityScopeModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new SavedStateRegistryFactory(module, activityProvider);
  }

  public static androidx.savedstate.SavedStateRegistry provideSavedStateRegistry(ActivityScopeModule module,
      androidx.appcompat.app.AppCompatActivity activity) {
    // checkNotNullFromProvides turns a null registry from the module into a NullPointerException,
    // so injection fails early instead of handing out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSavedStateRegistry(activity));
  }
}
