package com.evtetec.search.libsearch.entity.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.card2.TabClickRelay;

/**
 * Despite the name, supplies a TabClickRelay from provideTabClickListener; it needs nothing but
 * the module.
 */
public final class EntityNavigatorFactory2 implements Factory<TabClickRelay> {
  private final EntityMviModule module;

  public EntityNavigatorFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityNavigatorFactory2 create(EntityMviModule module) {
    return new EntityNavigatorFactory2(module);
  }

  public static TabClickRelay provideEntityNavigator(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabClickListener());
  }

  @Override
  public TabClickRelay get() {
    return provideEntityNavigator(module);
  }
}
