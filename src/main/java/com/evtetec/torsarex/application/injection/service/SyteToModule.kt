/*
 * Provides the SyteTo API from the injected RetrofitClient, a SyteToSource repository on the
 * player endpoint, and a DecadeFilterProvider exposed as FilterOptionsSource. All three are scoped
 * to KatmandoScope.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.DecadeFilterProvider
import com.evtetec.torsarex.repository.TorsaRexSyteToRepository
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import app.library.SyteToApi
import syteto.FilterOptionsSource
import syteto.SyteToSource

/**
 * Provides the issue archive API and repositories
 *
 */
@Module
class SyteToModule {
    @Provides
    @KatmandoScope
    fun provideSyteToApi(retrofitClient: RetrofitClient): SyteToApi {
        return retrofitClient.create(SyteToApi::class.java)
    }

    @Provides
    @KatmandoScope
    fun provideSyteToRepository(
            torsaRexSyteToApi: SyteToApi,
            configurationSubcomponent: ConfigurationSubcomponent,
    ): SyteToSource {
        return TorsaRexSyteToRepository(torsaRexSyteToApi, configurationSubcomponent.playerEndpoint())
    }

    /**
     * Needs nothing from the graph, so one DecadeFilterProvider is created per scoped component.
     */
    @Provides
    @KatmandoScope
    fun provideSyteToHelper(): FilterOptionsSource = DecadeFilterProvider()
}
