/*
 * Builds the entity paged adapter by handing a ComponentDiffCallback to
 * EntityViewModule.providePinwheelPagedAdapter. The callback comes through a provider resolved on
 * every get call, and the result passes through the static provideAdapter, which rejects null.
 * EntityViewFactory takes an adapter of this exact generic type.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;

public final class EntityViewAdapterFactory implements dagger.internal.Factory<PinwheelPagedAdapter<Component<?>, ComponentAction>> {
  private final EntityViewModule module;

  /**
   * Its type matches what EntityViewPinwheelFactory supplies.
   */
  private final javax.inject.Provider<ComponentDiffCallback> pinwheelProvider;

  public EntityViewAdapterFactory(EntityViewModule module,
      javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
    this.module = module;
    this.pinwheelProvider = pinwheelProvider;
  }

  public static EntityViewAdapterFactory create(EntityViewModule module,
      javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
    return new EntityViewAdapterFactory(module, pinwheelProvider);
  }

  public static PinwheelPagedAdapter<Component<?>, ComponentAction> provideAdapter(
      EntityViewModule instance, ComponentDiffCallback pinwheelProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePinwheelPagedAdapter(pinwheelProvider));
  }

  @Override
  public PinwheelPagedAdapter<Component<?>, ComponentAction> get() {
    return provideAdapter(module, pinwheelProvider.get())  ;
  }
}
