package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one article, looked up by its id.
 */
interface AccountEndpoint {
    fun getUrl(id: String): Single<String>
}
