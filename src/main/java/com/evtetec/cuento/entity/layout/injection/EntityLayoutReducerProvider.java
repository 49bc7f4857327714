/*
 * Builds the layout reducer from the view-model module, a telemetry context builder and a sending
 * courier. The provider instance defers both inputs until get(), while provideReducer takes them
 * ready-made.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutReducer;

import dagger.internal.Preconditions;

public final class EntityLayoutReducerProvider implements dagger.internal.Factory<EntityLayoutReducer> {
  private final EntityLayoutViewModelModule module;

  private final javax.inject.Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextBuilderProvider;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  public EntityLayoutReducerProvider(
      EntityLayoutViewModelModule module,
      javax.inject.Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextBuilderProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.contextBuilderProvider = contextBuilderProvider;
    this.courierProvider = courierProvider;
  }

  public static EntityLayoutReducerProvider create(
      EntityLayoutViewModelModule module,
      javax.inject.Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextBuilderProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    return new EntityLayoutReducerProvider(module, contextBuilderProvider, courierProvider);
  }

  /**
   * Delegates to the module's provideViewStateFactory, whose result is the reducer; a null result
   * raises a NullPointerException.
   */
  public static EntityLayoutReducer provideReducer(
      EntityLayoutViewModelModule module,
      EntityLayoutContext.EntityLayoutContextBuilder contextBuilder,
      SendingCourier courier) {
    return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory(contextBuilder, courier));
  }

  @Override
  public EntityLayoutReducer get() {
    return provideReducer(module, contextBuilderProvider.get(), courierProvider.get());
  }
}
