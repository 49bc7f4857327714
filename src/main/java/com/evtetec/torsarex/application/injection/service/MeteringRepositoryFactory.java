/*
 * Supplies TorsaRexMeteringRepository from MeteringModule.provideMeteringRepository, given an
 * UpdateApi and a ConfigurationSubcomponent. The UpdateApi can be the one ClientServiceFactory2
 * builds. get reads both providers, UpdateApi first, and delegates to the static provide, which
 * throws on a null module result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the TorsaRex metering repository. ServiceRepositoryFactory takes the same inputs but
 * calls provideNoOpMeteringRepository instead.
 */
public final class MeteringRepositoryFactory implements Factory<TorsaRexMeteringRepository> {
    private final MeteringModule module;

    /**
     * Despite the name, this supplies UpdateApi rather than a RetrofitClient.
     */
    private final Provider<UpdateApi> clientProvider;

    /**
     * Supplies the ConfigurationSubcomponent passed as the module's second argument.
     */
    private final Provider<ConfigurationSubcomponent> metricsProvider;

    public MeteringRepositoryFactory(MeteringModule meteringModule, Provider<UpdateApi> provider, Provider<ConfigurationSubcomponent> provider2) {
        this.module = meteringModule;
        this.clientProvider = provider;
        this.metricsProvider = provider2;
    }

    public static MeteringRepositoryFactory create(MeteringModule meteringModule, Provider<UpdateApi> provider, Provider<ConfigurationSubcomponent> provider2) {
        return new MeteringRepositoryFactory(meteringModule, provider, provider2);
    }

    /**
     * Arguments go to the module in the order UpdateApi, then ConfigurationSubcomponent.
     */
    public static TorsaRexMeteringRepository provide(MeteringModule meteringModule, UpdateApi updateApi, ConfigurationSubcomponent configurationSubcomponent) {
        return Preconditions.checkNotNullFromProvides(meteringModule.provideMeteringRepository(updateApi, configurationSubcomponent));
    }

    @Override
    public TorsaRexMeteringRepository get() {
        return provide(this.module, this.clientProvider.get(), this.metricsProvider.get());
    }
}
