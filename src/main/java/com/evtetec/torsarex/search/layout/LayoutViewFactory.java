/*
 * Hands out the module's EntityLayoutConfiguration through provideEntityLayoutConfiguration,
 * taking no inputs besides the module. A null return throws NullPointerException, so callers get a
 * value or an exception.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

public final class LayoutViewFactory implements dagger.internal.Factory<EntityLayoutConfiguration> {
  private final SearchLayoutDependenciesModule module;

  public LayoutViewFactory(SearchLayoutDependenciesModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again; this class stores no result.
   */
  @Override
  public EntityLayoutConfiguration get() {
    return provideLayoutView(module);
  }

  public static LayoutViewFactory create(SearchLayoutDependenciesModule module) {
    return new LayoutViewFactory(module);
  }

  public static EntityLayoutConfiguration provideLayoutView(
      SearchLayoutDependenciesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutConfiguration());
  }
}
