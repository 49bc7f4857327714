package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the load EntityIntent from provideLoadIntent. It takes no id, unlike
 * EntityViewFromIdFactory and EntitySubViewFactory.
 */
public final class EntityViewFactory2 implements d_2<EntityIntent> {
  private final EntityMviModule module;

  public EntityViewFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityViewFactory2 create(EntityMviModule module) {
    return new EntityViewFactory2(module);
  }

  public static EntityIntent provideEntityView(EntityMviModule instance) {
    return f_2.e(instance.provideLoadIntent());
  }

  @Override
  public EntityIntent get() {
    return provideEntityView(module);
  }
}
