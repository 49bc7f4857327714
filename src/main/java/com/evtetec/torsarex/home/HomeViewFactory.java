package com.evtetec.torsarex.home;

import com.evtetec.activity.home.view.HomeConfiguration;
import gs.d_2;
import gs.f_2;

/**
 * Needs only the module. Each get() calls provideHomeConfiguration again, and nothing is cached in
 * this class.
 */
public final class HomeViewFactory implements d_2<HomeConfiguration> {
  private final HomeDependencyModule module;

  public HomeViewFactory(HomeDependencyModule module) {
    this.module = module;
  }

  public static HomeViewFactory create(HomeDependencyModule module) {
    return new HomeViewFactory(module);
  }

  public static HomeConfiguration provideHomeView(HomeDependencyModule instance) {
    return f_2.e(instance.provideHomeConfiguration());
  }

  @Override
  public HomeConfiguration get() {
    return provideHomeView(module);
  }
}
