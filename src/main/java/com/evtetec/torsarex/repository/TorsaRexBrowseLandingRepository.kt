/*
 * Loads the browse landing in three chained steps: get the landing URL from the endpoint
 * configuration, fetch that card feed, and map the response with mapPrinoTia. An error in any step
 * fails the returned Single.
 */
package com.evtetec.torsarex.repository

import app.api.CardFeedApi
import app.browse.BrowseLanding
import app.browse.BrowseLandingSource
import com.evtetec.torsarex.configuration.endpoint.BrowseEndpointConfiguration
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import io.reactivex.Single

class TorsaRexBrowseLandingRepository(
    private val api: CardFeedApi,
    private val mapper: BrowseRepositoryDataMapper,
    private val endpointRepository: BrowseEndpointConfiguration
) : BrowseLandingSource {
    override fun getLanding(): Single<BrowseLanding> {
        return endpointRepository.landingUrl()
            .flatMap { api.getCardFeed(it) }
            .map { mapper.mapPrinoTia(it) }
    }
}
