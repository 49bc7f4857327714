package com.evtetec.torsarex.application.injection.service;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies SendingCourier from CommerceModule.provideTelemetryCourier. The field contextProvider
 * holds a TelemetryComponent provider.
 */
public final class CourierFactory implements d_2<SendingCourier> {

    private final CommerceModule module;
    private final b_2<TelemetryComponent> contextProvider;

    public CourierFactory(CommerceModule module,
            b_2<TelemetryComponent> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CourierFactory create(CommerceModule module,
            b_2<TelemetryComponent> contextProvider) {
        return new CourierFactory(module, contextProvider);
    }

    public static SendingCourier provideCourier(CommerceModule instance, TelemetryComponent context) {
        return f_2.e(instance.provideTelemetryCourier(context));
    }

    @Override
    public SendingCourier get() {
        // The TelemetryComponent is resolved anew on each call.
        return provideCourier(module, contextProvider.get());
    }
}
