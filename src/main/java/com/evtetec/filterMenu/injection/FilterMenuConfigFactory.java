package com.evtetec.filterMenu.injection;

import app.fragment.viewmodel.BreadcrumbListener;

/**
 * Supplies the BreadcrumbListener that FilterMenuDependencies exposes through getBreadCrumber.
 */
public final class FilterMenuConfigFactory implements gs.d_2<BreadcrumbListener> {
  private final FilterMenuDependencies module;

  public FilterMenuConfigFactory(FilterMenuDependencies module) {
    this.module = module;
  }

  @Override
  public BreadcrumbListener get() {
    return provideConfig(module);
  }

  public static FilterMenuConfigFactory create(FilterMenuDependencies module) {
    return new FilterMenuConfigFactory(module);
  }

  /**
   * Callers can use this static method without a factory; the result goes through gs.f_2.e before
   * it is returned.
   */
  public static BreadcrumbListener provideConfig(FilterMenuDependencies instance) {
    return gs.f_2.e(instance.getBreadCrumber());
  }
}
