package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * Section and layout URLs are each looked up by an id.
 */
interface EndpointRepository {
    fun sectionUrl(id: String): Single<String>
    fun layoutUrl(id: String): Single<String>
}
