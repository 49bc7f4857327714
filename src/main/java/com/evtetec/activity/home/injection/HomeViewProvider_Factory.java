package com.evtetec.activity.home.injection;

import androidx.fragment.app.w_2;

import com.evtetec.activity.home.view.HomePagerAdapter;

/**
 * Yields a HomePagerAdapter from module.provideHomeViewPagerAdapter. Each get() resolves the
 * fragmentManagerProvider field again and asks the module anew, because this class keeps nothing.
 */
public final class HomeViewProvider_Factory implements gs.d_2<HomePagerAdapter> {
  private final HomeViewModule module;

  private final ws.b_2<w_2> fragmentManagerProvider;

  public HomeViewProvider_Factory(HomeViewModule module,
      ws.b_2<w_2> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static HomeViewProvider_Factory create(HomeViewModule module,
      ws.b_2<w_2> fragmentManagerProvider) {
    return new HomeViewProvider_Factory(module, fragmentManagerProvider);
  }

  public static HomePagerAdapter provideHomeView(HomeViewModule module,
      w_2 fragmentManager) {
    return gs.f_2.e(module.provideHomeViewPagerAdapter(fragmentManager));
  }

  @Override
  public HomePagerAdapter get() {
    return provideHomeView(module, fragmentManagerProvider.get());
  }
}
