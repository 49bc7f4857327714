package com.evtetec.sortMenu.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the BreadcrumbListener taken from SortMenuDependencies.
 */
public final class SortMenuConfigFactory implements d_2<BreadcrumbListener> {
  private final SortMenuDependencies module;

  public SortMenuConfigFactory(SortMenuDependencies module) {
    this.module = module;
  }

  @Override
  public BreadcrumbListener get() {
    return provideSortMenuConfig(module);
  }

  public static SortMenuConfigFactory create(SortMenuDependencies module) {
    return new SortMenuConfigFactory(module);
  }

  /**
   * Returns what getBreadCrumber gives, through f_2.e. get() repeats this on every call and holds
   * no copy.
   */
  public static BreadcrumbListener provideSortMenuConfig(SortMenuDependencies module) {
    return f_2.e(module.getBreadCrumber());
  }
}
