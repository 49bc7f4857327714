package com.evtetec.dependencyinjection;

/**
 * Each get() resolves the fragment-activity again and calls the module's
 * provideSupportFragmentManager. Nothing is cached here.
 */
public final class FragmentManagerFactory implements gs.d_2<androidx.fragment.app.w_2> {
  private final ActivityScopeModule module;

  private final ws.b_2<androidx.fragment.app.j_2> fragmentProvider;

  public FragmentManagerFactory(ActivityScopeModule module,
      ws.b_2<androidx.fragment.app.j_2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public androidx.fragment.app.w_2 get() {
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static FragmentManagerFactory create(ActivityScopeModule module,
      ws.b_2<androidx.fragment.app.j_2> fragmentProvider) {
    return new FragmentManagerFactory(module, fragmentProvider);
  }

  /**
   * Static form for callers that already hold the fragment-activity.
   */
  public static androidx.fragment.app.w_2 provideFragmentManager(ActivityScopeModule module,
      androidx.fragment.app.j_2 fragmentActivity) {
    return gs.f_2.e(module.provideSupportFragmentManager(fragmentActivity));
  }
}
