package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url that search queries are sent to.
 */
interface SearchEndpointRepository {
    fun searchUrl(): Single<String>
}
