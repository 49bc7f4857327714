package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.torsarex.repository.NoOpMeteringRepository;

import gs.f_2;

public final class ServiceRepositoryFactory {
    /**
     * Only a static method. It takes the same inputs as MeteringRepositoryFactory but calls
     * provideNoOpMeteringRepository.
     */
    public static NoOpMeteringRepository provide(MeteringModule module, UpdateApi updateApi, ConfigurationSubcomponent configurationSubcomponent) {
        return f_2.e(module.provideNoOpMeteringRepository(updateApi, configurationSubcomponent));
    }
}
