package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * A single configuration URL, resolved without any argument.
 */
interface EndpointConfigurationRepository {
    fun endpointConfigUrl(): Single<String>
}
