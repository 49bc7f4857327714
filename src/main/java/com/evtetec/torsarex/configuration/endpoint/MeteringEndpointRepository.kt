package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url that records a piece of content as consumed, for the content meter.
 */
interface MeteringEndpointRepository {
    fun meteringUrl(id: String): Single<String>
}
