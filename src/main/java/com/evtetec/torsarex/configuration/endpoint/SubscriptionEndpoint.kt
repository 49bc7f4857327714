package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one video, looked up by its id.
 */
interface SubscriptionEndpoint {
    fun resolveId(id: String): Single<String>
}
