/*
 * Produces a SendingCourier tied to layout context. get() pulls a fresh courier and then a fresh
 * context builder from their providers, in that order, and lets the telemetry module combine them.
 * Nothing is cached, so every get() yields whatever the module returns for those inputs.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder;
import com.evtetec.courier.SendingCourier;

import dagger.internal.Preconditions;

/**
 * Combines a SendingCourier and an EntityLayoutContextBuilder through the module's
 * provideEntityLayoutCourier.
 */
public final class ContextualCourierProvider implements dagger.internal.Factory<SendingCourier> {
  private final EntityLayoutTelemetryModule module;

  /**
   * This upstream courier must not resolve to this factory's own output, since get() would then
   * call itself without end.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<EntityLayoutContextBuilder> contextProvider;

  public ContextualCourierProvider(EntityLayoutTelemetryModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<EntityLayoutContextBuilder> contextProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendingCourier get() {
    return provideContextualCourier(module, courierProvider.get(), contextProvider.get());
  }

  public static ContextualCourierProvider create(EntityLayoutTelemetryModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<EntityLayoutContextBuilder> contextProvider) {
    return new ContextualCourierProvider(module, courierProvider, contextProvider);
  }

  public static SendingCourier provideContextualCourier(EntityLayoutTelemetryModule module,
      SendingCourier sendingCourier, EntityLayoutContextBuilder contextBuilder) {
    // A null courier from provideEntityLayoutCourier becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutCourier(sendingCourier, contextBuilder));
  }
}
