/*
 * Supplies a ViewModelStoreOwner for an AppCompatActivity by passing the activity from the
 * provider to ActivityScopeModule.provideViewModelStoreOwner. get() resolves the activity on each
 * call and hands off to the static provideViewModelStore.
 */
package com.evtetec.dependencyinjection;

public final class ViewModelStoreFactory implements dagger.internal.Factory<androidx.lifecycle.ViewModelStoreOwner> {
  private final ActivityScopeModule module;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public ViewModelStoreFactory(ActivityScopeModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.lifecycle.ViewModelStoreOwner get() {
    // The stream factories in this package take a Provider<ViewModelStoreOwner>, and this
    // factory's output can fill that role.
    return provideViewModelStore(module, activityProvider.get());
  }

  public static ViewModelStoreFactory create(ActivityScopeModule module,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new ViewModelStoreFactory(module, activityProvider);
  }

  public static androidx.lifecycle.ViewModelStoreOwner provideViewModelStore(
      ActivityScopeModule module, androidx.appcompat.app.AppCompatActivity activity) {
    // If the module returns a null owner, checkNotNullFromProvides throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelStoreOwner(activity));
  }
}
