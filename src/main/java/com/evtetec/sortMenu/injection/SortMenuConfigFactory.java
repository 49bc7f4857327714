/*
 * Dagger factory that exposes the BreadcrumbListener held by SortMenuDependencies, with a null
 * result rejected by Preconditions.checkNotNullFromProvides.
 */
package com.evtetec.sortMenu.injection;

import app.fragment.viewmodel.BreadcrumbListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuConfigFactory implements Factory<BreadcrumbListener> {
  /**
   * This is the only input. It is held directly rather than behind a Provider, so every get()
   * reads from this same dependencies object.
   */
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
   * Returns what getBreadCrumber gives, through Preconditions.checkNotNullFromProvides. get() repeats this on every call and holds
   * no copy.
   */
  public static BreadcrumbListener provideSortMenuConfig(SortMenuDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
  }
}
