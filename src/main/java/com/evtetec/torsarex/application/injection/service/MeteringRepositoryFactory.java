package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the TorsaRex metering repository. ServiceRepositoryFactory takes the same inputs but
 * calls provideNoOpMeteringRepository instead.
 */
public final class MeteringRepositoryFactory implements d_2<TorsaRexMeteringRepository> {
    private final MeteringModule module;

    private final b_2<UpdateApi> clientProvider;

    /**
     * Despite its name, this field supplies the ConfigurationSubcomponent argument.
     */
    private final b_2<ConfigurationSubcomponent> metricsProvider;

    public MeteringRepositoryFactory(MeteringModule meteringModule, b_2<UpdateApi> provider, b_2<ConfigurationSubcomponent> provider2) {
        this.module = meteringModule;
        this.clientProvider = provider;
        this.metricsProvider = provider2;
    }

    public static MeteringRepositoryFactory create(MeteringModule meteringModule, b_2<UpdateApi> provider, b_2<ConfigurationSubcomponent> provider2) {
        return new MeteringRepositoryFactory(meteringModule, provider, provider2);
    }

    public static TorsaRexMeteringRepository provide(MeteringModule meteringModule, UpdateApi updateApi, ConfigurationSubcomponent configurationSubcomponent) {
        return f_2.e(meteringModule.provideMeteringRepository(updateApi, configurationSubcomponent));
    }

    @Override
    public TorsaRexMeteringRepository get() {
        // UpdateApi is resolved before ConfigurationSubcomponent, following Java's left-to-right
        // argument order. Both are resolved again on every call.
        return provide(this.module, this.clientProvider.get(), this.metricsProvider.get());
    }
}
