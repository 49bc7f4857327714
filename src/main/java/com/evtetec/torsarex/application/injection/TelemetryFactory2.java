package com.evtetec.torsarex.application.injection;

/**
 * Provides wh.a_2 from the module's provideLogger and needs no other inputs.
 */
public final class TelemetryFactory2 implements dagger.internal.Factory<wh.a_2> {
    private final TelemetryModule module;

    public TelemetryFactory2(TelemetryModule module) {
        this.module = module;
    }

    public static TelemetryFactory2 create(TelemetryModule module) {
        return new TelemetryFactory2(module);
    }

    public static wh.a_2 proxyProvideTelemetry(TelemetryModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
    }

    @Override
    public wh.a_2 get() {
        // Each get() calls the module anew.
        return proxyProvideTelemetry(module);
    }
}
