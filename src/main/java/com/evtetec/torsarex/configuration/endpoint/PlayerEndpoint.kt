package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * Issue endpoints: the issue and print issue urls for an id, plus the issue archive of
 * [EndpointRepository].
 */
interface PlayerEndpoint : EndpointRepository {
    fun resolve(id: String): Single<String>
    fun getPrintIssue(id: String): Single<String>
}
