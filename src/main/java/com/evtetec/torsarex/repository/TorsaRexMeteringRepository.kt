/*
 * Reports that a piece of content was consumed: it resolves a metering URL for the id and calls
 * the update API with it, logging any failure together with the id.
 */
package com.evtetec.torsarex.repository

import app.api.UpdateApi
import app.content.UrlProvider
import com.evtetec.log.Logger2
import com.evtetec.torsarex.configuration.endpoint.MeteringEndpointRepository
import io.reactivex.Completable

class TorsaRexMeteringRepository(
        private val meteringApi: UpdateApi,
        private val endpointRepository: MeteringEndpointRepository
) : UrlProvider {

    /**
     * doOnError only logs; the error still reaches the subscriber.
     */
    override fun getUrl(id: String): Completable {
        return endpointRepository.meteringUrl(id)
                .flatMapCompletable { meteringApi.update(url = it) }
                .doOnError { Logger2.error().log(it, "Failure to consume content: $id") }
    }
}
