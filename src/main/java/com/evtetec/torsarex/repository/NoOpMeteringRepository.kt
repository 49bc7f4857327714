package com.evtetec.torsarex.repository

import app.api.UpdateApi
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigRepository
import app.content.UrlProvider

class NoOpMeteringRepository(
    private val meteringApi: UpdateApi,
    private val endpointRepository: EndpointConfigRepository
) : UrlProvider {

    /**
     * Makes no metering request; every id gets the same hs.a_2.l() result.
     */
    override fun getUrl(id: String): hs.a_2 {
        return hs.a_2.l()
    }
}
