package com.evtetec.search.libsearch.entity.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.card2.TabClickRelay;

/**
 * Supplies a TabClickRelay from provideTabClickListener; it needs nothing but
 * the module.
 */
public final class EntityTabClickRelayFactory implements Factory<TabClickRelay> {
  private final EntityMviModule module;

  public EntityTabClickRelayFactory(EntityMviModule module) {
    this.module = module;
  }

  public static EntityTabClickRelayFactory create(EntityMviModule module) {
    return new EntityTabClickRelayFactory(module);
  }

  public static TabClickRelay provideEntityTabClickRelay(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabClickListener());
  }

  @Override
  public TabClickRelay get() {
    return provideEntityTabClickRelay(module);
  }
}
