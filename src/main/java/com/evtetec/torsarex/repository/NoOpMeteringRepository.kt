package com.evtetec.torsarex.repository

import app.api.UpdateApi
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigRepository
import app.content.UrlProvider

class NoOpMeteringRepository(
    private val meteringApi: UpdateApi,
    private val endpointRepository: EndpointConfigRepository
) : UrlProvider {

    /**
     * Makes no metering request; every id gets the same io.reactivex.Completable.complete() result.
     */
    override fun getUrl(id: String): io.reactivex.Completable {
        return io.reactivex.Completable.complete()
    }
}
