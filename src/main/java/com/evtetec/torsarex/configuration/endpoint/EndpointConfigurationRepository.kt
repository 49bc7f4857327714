package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The configuration URL and the library URL, resolved without any argument, and an issue
 * entity's URL by its id.
 */
interface EndpointConfigurationRepository {
    fun endpointConfigUrl(): Single<String>
    fun fetchUrl(): Single<String>
    fun issueEntityUrl(id: String): Single<String>
}
