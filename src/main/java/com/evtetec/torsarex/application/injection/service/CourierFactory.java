/*
 * Supplies a SendingCourier for Dagger by passing a TelemetryComponent to
 * CommerceModule.provideTelemetryCourier. get() resolves the provider and delegates to the static
 * provideCourier, which throws NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<SendingCourier> {

    private final CommerceModule module;
    /**
     * Named contextProvider but yields the TelemetryComponent handed to the module.
     */
    private final Provider<TelemetryComponent> contextProvider;

    public CourierFactory(CommerceModule module,
            Provider<TelemetryComponent> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CourierFactory create(CommerceModule module,
            Provider<TelemetryComponent> contextProvider) {
        return new CourierFactory(module, contextProvider);
    }

    public static SendingCourier provideCourier(CommerceModule instance, TelemetryComponent context) {
        return Preconditions.checkNotNullFromProvides(instance.provideTelemetryCourier(context));
    }

    /**
     * Nothing is cached; each call asks the provider and the module again.
     */
    @Override
    public SendingCourier get() {
        return provideCourier(module, contextProvider.get());
    }
}
