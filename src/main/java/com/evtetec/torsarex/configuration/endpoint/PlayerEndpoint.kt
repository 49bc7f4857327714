package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * Issue endpoints: the issue and print issue urls for an id, plus the issue archive of
 * [EndpointRepository] and the issue entity url of [EndpointConfigurationRepository].
 */
interface PlayerEndpoint : EndpointRepository, EndpointConfigurationRepository {
    fun resolve(id: String): Single<String>
    fun getPrintIssue(id: String): Single<String>
}
