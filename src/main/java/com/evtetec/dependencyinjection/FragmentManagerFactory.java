/*
 * Supplies the androidx FragmentManager of a FragmentActivity by passing the activity from the
 * provider to ActivityScopeModule.provideSupportFragmentManager. get() resolves the activity on
 * each call and hands off to the static provideFragmentManager.
 */
package com.evtetec.dependencyinjection;

public final class FragmentManagerFactory implements dagger.internal.Factory<androidx.fragment.app.FragmentManager> {
  private final ActivityScopeModule module;

  /**
   * Despite its name, this provider yields a FragmentActivity, not a fragment.
   */
  private final javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider;

  public FragmentManagerFactory(ActivityScopeModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public androidx.fragment.app.FragmentManager get() {
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static FragmentManagerFactory create(ActivityScopeModule module,
      javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentProvider) {
    return new FragmentManagerFactory(module, fragmentProvider);
  }

  public static androidx.fragment.app.FragmentManager provideFragmentManager(ActivityScopeModule module,
      androidx.fragment.app.FragmentActivity fragmentActivity) {
    // A null FragmentManager from the module is turned into a NullPointerException instead of
    // being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSupportFragmentManager(fragmentActivity));
  }
}
