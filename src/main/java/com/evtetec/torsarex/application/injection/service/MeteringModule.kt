package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.TorsaRexMeteringRepository
import com.evtetec.torsarex.repository.NoOpMeteringRepository
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import app.api.UpdateApi

/**
 * Provides the metering API and its repositories
 *
 */
@Module
class MeteringModule {

    /**
     * Built from the same UpdateApi and image endpoint as TorsaRexMeteringRepository. Each is bound
     * under its own concrete type.
     */
    @Provides
    @KatmandoScope
    fun provideMeteringUsageRepository(
            meteringApi: UpdateApi,
            configurationSubcomponent: ConfigurationSubcomponent,
    ): NoOpMeteringRepository = NoOpMeteringRepository(meteringApi, configurationSubcomponent.imageEndpoint())

    /**
     * Uses the injected client directly, with no connectivity wrapper.
     */
    @Provides
    @KatmandoScope
    fun provideMeteringApi(retrofitClient: RetrofitClient): UpdateApi {
        return retrofitClient.create(UpdateApi::class.java)
    }

    @Provides
    @KatmandoScope
    fun provideMeteringRepository(
            meteringApi: UpdateApi,
            configurationSubcomponent: ConfigurationSubcomponent,
    ): TorsaRexMeteringRepository = TorsaRexMeteringRepository(meteringApi, configurationSubcomponent.imageEndpoint())
}
