/*
 * Fetches the archive from the endpoint the endpoint repository supplies. The API is called only
 * after that lookup succeeds, and a lookup error reaches the caller as is.
 */
package com.evtetec.torsarex.repository

import app.library.SyteToApi
import com.evtetec.libissuearchive.service.SyteToResponse
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import io.reactivex.Single
import syteto.SyteToSource

class TorsaRexSyteToRepository(
    private val syteToApi: SyteToApi,
    private val endpointRepository: EndpointRepository
): SyteToSource {

    override fun fetchArchive(): Single<SyteToResponse> {
        return endpointRepository.syteToEndpoint().flatMap { syteToApi.fetchSyteTo(it) }
    }
}
