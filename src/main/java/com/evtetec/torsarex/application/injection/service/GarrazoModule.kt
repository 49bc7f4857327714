/*
 * Builds a TorsaRexGarrazoRepository from the garrazo endpoint. The endpoint is read from
 * ConfigurationSubcomponent again on every call.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.garrazo.TorsaRexGarrazoRepository
import garrazo.GarrazoRepository

/**
 * Module which provides the [GarrazoRepository].
 */
class GarrazoModule {

    fun provideGarrazoRepository(
        configurationSubcomponent: ConfigurationSubcomponent
    ): GarrazoRepository {
        val garrazoEndpoint = configurationSubcomponent.garrazoEndpoint()
        return TorsaRexGarrazoRepository(garrazoEndpoint)
    }
}
