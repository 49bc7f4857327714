package com.evtetec.torsarex.garrazo

import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import io.reactivex.Single
import garrazo.GarrazoContent
import garrazo.GarrazoRepository

/**
 * A [GarrazoRepository] built on top of a [EndpointRepository] for fetching content.
 */
class TorsaRexGarrazoRepository(
        private val endpointRepository: EndpointRepository
) : GarrazoRepository {

    /**
     * originType and originId are ignored. The content depends only on the uid lookup, and null is
     * always passed as the second GarrazoContent argument.
     */
    override fun fetchContent(uid: String, originType: String?, originId: String?): Single<GarrazoContent> {
        return endpointRepository
                .fetchByUid(uid)
                .map { GarrazoContent(it, null) }
    }
}
