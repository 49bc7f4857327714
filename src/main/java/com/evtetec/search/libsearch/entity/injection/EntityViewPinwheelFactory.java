/*
 * Supplies the ComponentDiffCallback from EntityViewModule.provideDiffUtilCallback, the same type
 * EntityViewAdapterFactory needs to build its adapter.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

public final class EntityViewPinwheelFactory implements dagger.internal.Factory<ComponentDiffCallback> {
  private final EntityViewModule module;

  public EntityViewPinwheelFactory(EntityViewModule module) {
    this.module = module;
  }

  public static EntityViewPinwheelFactory create(EntityViewModule module) {
    return new EntityViewPinwheelFactory(module);
  }

  public static ComponentDiffCallback providePinwheel(EntityViewModule instance) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiffUtilCallback());
  }

  @Override
  public ComponentDiffCallback get() {
    // The module is called again on each get.
    return providePinwheel(module)  ;
  }
}
