package com.evtetec.filterMenu.injection;

import app.fragment.viewmodel.BreadcrumbListener;

/**
 * Supplies the BreadcrumbListener that FilterMenuDependencies exposes through getBreadCrumber.
 */
public final class FilterMenuConfigFactory implements dagger.internal.Factory<BreadcrumbListener> {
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
   * Callers can use this static method without a factory; the result goes through dagger.internal.Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static BreadcrumbListener provideConfig(FilterMenuDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
