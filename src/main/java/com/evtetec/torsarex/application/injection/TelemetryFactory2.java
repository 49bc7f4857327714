/*
 * Keeps only the TelemetryModule. get() forwards to the static proxyProvideTelemetry, which calls
 * the module each time.
 */
package com.evtetec.torsarex.application.injection;

/**
 * Provides the Logger from the module's provideLogger and needs no other inputs.
 */
public final class TelemetryFactory2 implements dagger.internal.Factory<com.evtetec.log.Logger> {
    private final TelemetryModule module;

    public TelemetryFactory2(TelemetryModule module) {
        this.module = module;
    }

    public static TelemetryFactory2 create(TelemetryModule module) {
        return new TelemetryFactory2(module);
    }

    /**
     * If provideLogger returns null, checkNotNullFromProvides throws.
     */
    public static com.evtetec.log.Logger proxyProvideTelemetry(TelemetryModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
    }

    @Override
    public com.evtetec.log.Logger get() {
        return proxyProvideTelemetry(module);
    }
}
