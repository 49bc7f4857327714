package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one collection entity, looked up by its id.
 */
interface CollectionEndpointConfiguration {
    fun entityUrl(entityId: String): Single<String>
}
