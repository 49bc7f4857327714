/*
 * Exposes EntityMviModule.provideLoadIntent as an EntityIntent binding with no inputs, so get()
 * only forwards to the module.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewFactory2 implements Factory<EntityIntent> {
  private final EntityMviModule module;

  public EntityViewFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityViewFactory2 create(EntityMviModule module) {
    return new EntityViewFactory2(module);
  }

  public static EntityIntent provideEntityView(EntityMviModule instance) {
    // Each call asks the module afresh; a null intent throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadIntent());
  }

  @Override
  public EntityIntent get() {
    return provideEntityView(module);
  }
}
