package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one audio item, looked up by its id. Its resolve is not the issue one of
 * [PlayerEndpoint], so the endpoints serve it through [TorsaRexEndpoints.audioEndpoint].
 */
fun interface LocaleEndpoint {
    fun resolve(id: String): Single<String>
}
