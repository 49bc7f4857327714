/*
 * Produces a HomePagerAdapter, not a view, by handing a FragmentManager to
 * HomeViewModule.provideHomeViewPagerAdapter on each get().
 */
package com.evtetec.activity.home.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.activity.home.view.HomePagerAdapter;

public final class HomeViewProvider_Factory implements dagger.internal.Factory<HomePagerAdapter> {
  private final HomeViewModule module;

  /**
   * Resolved only inside get(), so the FragmentManager is obtained at the moment an adapter is
   * requested, not when the factory is created.
   */
  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  public HomeViewProvider_Factory(HomeViewModule module,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static HomeViewProvider_Factory create(HomeViewModule module,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    return new HomeViewProvider_Factory(module, fragmentManagerProvider);
  }

  public static HomePagerAdapter provideHomeView(HomeViewModule module,
      FragmentManager fragmentManager) {
    // A null adapter from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHomeViewPagerAdapter(fragmentManager));
  }

  @Override
  public HomePagerAdapter get() {
    return provideHomeView(module, fragmentManagerProvider.get());
  }
}
