package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder;
import com.evtetec.courier.SendingCourier;

import gs.f_2;

/**
 * Combines a SendingCourier and an EntityLayoutContextBuilder through the module's
 * createContextualCourier.
 */
public final class ContextualCourierProvider implements gs.d_2<SendingCourier> {
  private final EntityLayoutTelemetryModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<EntityLayoutContextBuilder> contextProvider;

  public ContextualCourierProvider(EntityLayoutTelemetryModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<EntityLayoutContextBuilder> contextProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendingCourier get() {
    // Both inputs are fetched again on every get(), courier before context builder, so nothing is
    // shared between calls at this level.
    return provideContextualCourier(module, courierProvider.get(), contextProvider.get());
  }

  public static ContextualCourierProvider create(EntityLayoutTelemetryModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<EntityLayoutContextBuilder> contextProvider) {
    return new ContextualCourierProvider(module, courierProvider, contextProvider);
  }

  public static SendingCourier provideContextualCourier(EntityLayoutTelemetryModule module,
      SendingCourier sendingCourier, EntityLayoutContextBuilder contextBuilder) {
    return f_2.e(module.createContextualCourier(sendingCourier, contextBuilder));
  }
}
