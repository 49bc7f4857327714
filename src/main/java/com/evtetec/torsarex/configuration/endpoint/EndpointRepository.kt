package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * Section and layout URLs are each looked up by an id; the issue archive's needs none.
 */
interface EndpointRepository {
    fun sectionUrl(id: String): Single<String>
    fun layoutUrl(id: String): Single<String>
    fun syteToEndpoint(): Single<String>
}
