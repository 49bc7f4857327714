/*
 * Holds the deep link API together with its endpoint source; as a data class it compares by both.
 */
package com.evtetec.torsarex.application.injection.service

import app.api.DeepLinkApi
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository

data class WebDeepLinkServiceConfiguration(
    val webDeepLinkApi: DeepLinkApi,
    val deeplinkEndpointConfigurationRepository: EndpointConfigurationRepository
)
