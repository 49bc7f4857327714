package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.torsarex.repository.NoOpMeteringRepository;

import dagger.internal.Preconditions;

public final class ServiceRepositoryFactory {
    /**
     * Only a static method. It takes the same inputs as MeteringRepositoryFactory but calls
     * provideMeteringUsageRepository, which returns the no-op repository.
     */
    public static NoOpMeteringRepository provide(MeteringModule module, UpdateApi updateApi, ConfigurationSubcomponent configurationSubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.provideMeteringUsageRepository(updateApi, configurationSubcomponent));
    }
}
