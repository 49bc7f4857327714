package com.evtetec.torsarex.configuration.endpoint

import hs.w_2

/**
 * A single configuration URL, resolved without any argument.
 */
interface EndpointConfigurationRepository {
    fun endpointConfigUrl(): w_2<String>
}
